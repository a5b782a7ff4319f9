/*
 * Provides the Context binding by passing a Context from another provider through
 * ApplicationModule.provideAppContext. get() delegates to the static provideAppContext, which can
 * also be called directly with an explicit module and context.
 */
package website.techalbania.generaldns.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppContextFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // The incoming context is read from its provider on each get(); this factory keeps no copy of
    // its own.
    return provideAppContext(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAppContextFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAppContextFactory(module, contextProvider);
  }

  public static Context provideAppContext(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext(context));
  }
}
