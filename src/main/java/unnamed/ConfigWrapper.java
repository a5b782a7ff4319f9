/*
 * Final WrapperBase subclass whose constructor only hands the given two-argument listener to the
 * base.
 */
package unnamed;

public final class ConfigWrapper extends WrapperBase {
   public ConfigWrapper(Function2 listener) {
      super(listener);
   }
}
