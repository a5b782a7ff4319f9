/*
 * Static holder whose initializer builds, in order, an empty spec local, a zero-spec ConfigWrapper
 * and a ThemeExtrasLocalKey backed by DefaultLocalProvider 7.
 */
package unnamed;

public abstract class DefaultSpecs {
   public static final ThemeExtrasLocalKey defaultSpec;
   public static final StaticSpecLocal emptySpec;
   public static final ConfigWrapper zeroSpec;

   static {
      emptySpec = new StaticSpecLocal(EmptySpecProvider.INSTANCE);
      zeroSpec = new ConfigWrapper(ZeroSpecProvider.INSTANCE);
      // The value returned by TextDefaults.create is discarded, so this call runs only for its
      // effect during class initialization.
      TextDefaults.create(new IndexedLambda(25));
      DefaultLocalProvider local = new DefaultLocalProvider(7);
      defaultSpec = new ThemeExtrasLocalKey(1, local);
   }
}
