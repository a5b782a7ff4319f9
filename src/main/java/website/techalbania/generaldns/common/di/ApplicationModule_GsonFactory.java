/*
 * Supplies Gson to the graph by calling gson() on the ApplicationModule instance it holds; the
 * static gson method performs the same call without a factory object.
 */
package website.techalbania.generaldns.common.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_GsonFactory implements Factory<Gson> {
  private final ApplicationModule module;

  public ApplicationModule_GsonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static ApplicationModule_GsonFactory create(ApplicationModule module) {
    return new ApplicationModule_GsonFactory(module);
  }

  public static Gson gson(ApplicationModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so the graph never receives a
    // null Gson.
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
