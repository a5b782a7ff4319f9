/*
 * Supplies the RxBus binding by calling rxBus() on the held ApplicationModule. The static rxBus
 * does the same work without a factory, and a null result is rejected.
 */
package website.techalbania.generaldns.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import website.techalbania.generaldns.common.utils.RxBus;

public final class ApplicationModule_RxBusFactory implements Factory<RxBus> {
  private final ApplicationModule module;

  public ApplicationModule_RxBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return rxBus(module);
  }

  public static ApplicationModule_RxBusFactory create(ApplicationModule module) {
    return new ApplicationModule_RxBusFactory(module);
  }

  public static RxBus rxBus(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.rxBus());
  }
}
