/*
 * Exposes KeyModule's DnsViewModel key string as a Dagger Factory, with a null check on the
 * provided value. create returns one shared instance, held in a nested holder class and built on
 * first access.
 */
package website.techalbania.generaldns.ui.dnsactivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DnsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DnsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DnsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DnsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DnsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
