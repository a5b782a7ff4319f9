/*
 * Holds one shared ThemeExtrasLocalKey, built once in the static initializer from a
 * DefaultLocalProvider created with the argument 6.
 */
package unnamed;

public abstract class DefaultLazyConfig {
   public static final ThemeExtrasLocalKey defaultConfig;

   static {
      DefaultLocalProvider local = new DefaultLocalProvider(6);
      defaultConfig = new ThemeExtrasLocalKey(1, local);
   }
}
