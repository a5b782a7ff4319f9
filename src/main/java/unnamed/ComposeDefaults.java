/*
 * Exposes one shared ThemeExtrasLocalKey, built from 0 and DefaultValueFactory.INSTANCE.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static final ThemeExtrasLocalKey DEFAULT = new ThemeExtrasLocalKey(0, DefaultValueFactory.INSTANCE);
}
