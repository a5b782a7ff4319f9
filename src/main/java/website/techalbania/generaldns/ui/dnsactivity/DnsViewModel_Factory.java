/*
 * Builds DnsViewModel instances for Dagger from two providers, one for a ServerRepository and one
 * for DnsPrefs. The static create method wraps the providers, and get pulls a value from each
 * provider on every call. newInstance does the actual construction, so it can also be called
 * directly with ready objects.
 */
package website.techalbania.generaldns.ui.dnsactivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import website.techalbania.generaldns.domain.repository.ServerRepository;
import website.techalbania.generaldns.ui.utils.DnsPrefs;

public final class DnsViewModel_Factory implements Factory<DnsViewModel> {
  private final Provider<ServerRepository> serverRepositoryProvider;

  private final Provider<DnsPrefs> preferencesProvider;

  public DnsViewModel_Factory(Provider<ServerRepository> serverRepositoryProvider,
      Provider<DnsPrefs> preferencesProvider) {
    this.serverRepositoryProvider = serverRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DnsViewModel get() {
    // The repository is fetched before the preferences, matching the constructor's argument order.
    return newInstance(serverRepositoryProvider.get(), preferencesProvider.get());
  }

  public static DnsViewModel_Factory create(
      Provider<ServerRepository> serverRepositoryProvider,
      Provider<DnsPrefs> preferencesProvider) {
    return new DnsViewModel_Factory(serverRepositoryProvider, preferencesProvider);
  }

  public static DnsViewModel newInstance(ServerRepository serverRepository, DnsPrefs preferences) {
    return new DnsViewModel(serverRepository, preferences);
  }
}
