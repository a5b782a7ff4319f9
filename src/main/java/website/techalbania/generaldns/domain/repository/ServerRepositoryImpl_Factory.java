/*
 * Provides ServerRepositoryImpl instances for Dagger. get takes an ApiService from the stored
 * provider and passes it to newInstance, which calls the constructor. Each get asks the provider
 * again, so whether repositories share one ApiService depends on how that provider is scoped.
 * create is equivalent to calling the constructor.
 */
package website.techalbania.generaldns.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import website.techalbania.generaldns.data.api.ApiService;

public final class ServerRepositoryImpl_Factory implements Factory<ServerRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public ServerRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ServerRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ServerRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ServerRepositoryImpl_Factory(apiServiceProvider);
  }

  public static ServerRepositoryImpl newInstance(ApiService apiService) {
    return new ServerRepositoryImpl(apiService);
  }
}
