/*
 * Fills the fields of a DNSService that already exists instead of constructing one. injectMembers
 * takes an RxBus, a Context and a Gson from the three providers and writes them into the service's
 * rxBus, context and gson fields through the static helpers. Because the fields are set after
 * construction, the service can only rely on them once injectMembers has run.
 */
package website.techalbania.generaldns.domain.services;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import website.techalbania.generaldns.common.utils.RxBus;

public final class DNSService_MembersInjector implements MembersInjector<DNSService> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public DNSService_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.rxBusProvider = rxBusProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<DNSService> create(Provider<RxBus> rxBusProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new DNSService_MembersInjector(rxBusProvider, contextProvider, gsonProvider);
  }

  @Override
  public void injectMembers(DNSService instance) {
    // Each provider is resolved once per call, in the order RxBus, Context, Gson. If one throws,
    // the fields before it are already set and the ones after it are not.
    injectRxBus(instance, rxBusProvider.get());
    injectContext(instance, contextProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * The static helpers set one field from a value the caller already has, without needing an
   * injector instance. They assign DNSService's fields directly, so those fields must stay visible
   * to this class.
   */
  public static void injectRxBus(DNSService instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectContext(DNSService instance, Context context) {
    instance.context = context;
  }

  public static void injectGson(DNSService instance, Gson gson) {
    instance.gson = gson;
  }
}
