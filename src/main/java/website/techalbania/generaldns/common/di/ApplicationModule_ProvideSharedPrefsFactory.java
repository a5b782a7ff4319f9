/*
 * Creates the DnsPrefs binding by handing a Context from contextProvider to
 * ApplicationModule.provideSharedPrefs. A null result from the module is turned into an exception
 * rather than passed on.
 */
package website.techalbania.generaldns.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import website.techalbania.generaldns.ui.utils.DnsPrefs;

public final class ApplicationModule_ProvideSharedPrefsFactory implements Factory<DnsPrefs> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSharedPrefsFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DnsPrefs get() {
    // The context is fetched only when get() runs, so building this factory does not require the
    // Context to exist yet.
    return provideSharedPrefs(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSharedPrefsFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSharedPrefsFactory(module, contextProvider);
  }

  public static DnsPrefs provideSharedPrefs(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPrefs(context));
  }
}
