/*
 * Fills MainActivity's presenter and gson fields from two providers. injectMembers takes one value
 * from each provider and assigns it through static helpers, which can also be used alone to set a
 * single field.
 */
package website.techalbania.generaldns.ui.dnsactivity;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import website.techalbania.generaldns.domain.services.DNSPresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DNSPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  public MainActivity_MembersInjector(Provider<DNSPresenter> presenterProvider,
      Provider<Gson> gsonProvider) {
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<DNSPresenter> presenterProvider,
      Provider<Gson> gsonProvider) {
    return new MainActivity_MembersInjector(presenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is assigned before gson.
    injectPresenter(instance, presenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the field directly, so MainActivity.presenter cannot be private; the same holds for
   * gson below.
   */
  public static void injectPresenter(MainActivity instance, DNSPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGson(MainActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
