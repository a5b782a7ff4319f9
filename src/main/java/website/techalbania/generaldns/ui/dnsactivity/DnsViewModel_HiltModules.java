/*
 * Holds two Dagger modules that register DnsViewModel with Hilt's ViewModel support. BindsModule
 * puts the view model into a map keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of strings.
 */
package website.techalbania.generaldns.ui.dnsactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DnsViewModel_HiltModules {
  private DnsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("website.techalbania.generaldns.ui.dnsactivity.DnsViewModel")
    public abstract ViewModel binds(DnsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "website.techalbania.generaldns.ui.dnsactivity.DnsViewModel";
    }
  }
}
