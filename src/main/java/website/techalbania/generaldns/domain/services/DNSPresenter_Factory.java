/*
 * Provides DNSPresenter instances for Dagger from two providers, one for RxBus and one for
 * Context. get resolves both and passes them to newInstance, which calls the presenter's
 * constructor. create is simply an alternative to the constructor.
 */
package website.techalbania.generaldns.domain.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import website.techalbania.generaldns.common.utils.RxBus;

public final class DNSPresenter_Factory implements Factory<DNSPresenter> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Context> contextProvider;

  public DNSPresenter_Factory(Provider<RxBus> rxBusProvider, Provider<Context> contextProvider) {
    this.rxBusProvider = rxBusProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DNSPresenter get() {
    // The arguments must stay in constructor order, RxBus then Context. Each call resolves both
    // providers again and returns a new presenter.
    return newInstance(rxBusProvider.get(), contextProvider.get());
  }

  public static DNSPresenter_Factory create(Provider<RxBus> rxBusProvider,
      Provider<Context> contextProvider) {
    return new DNSPresenter_Factory(rxBusProvider, contextProvider);
  }

  public static DNSPresenter newInstance(RxBus rxBus, Context context) {
    return new DNSPresenter(rxBus, context);
  }
}
