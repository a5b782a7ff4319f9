/*
 * Holds one shared CacheProvider, created when the class is first initialized.
 */
package unnamed;

public abstract class Constants {
    public static final CacheProvider DEFAULT_CACHE = new CacheProvider(25);
}
