/*
 * Builds the object for one fixed providerId on each get() call. Dependencies come from appModule
 * providers, except that loggers, the server repository in case 7 and the limiter holder come from
 * serviceModule providers. Ids 0 to 9 are handled, and any other id throws AssertionError carrying
 * the id. Every case except 8 constructs a new object per call; case 8 returns whatever
 * appModule.serverRepositoryProvider yields.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider implements cc3 {
    public final AppComponent appModule;
    public final TextMarkerSet serviceModule;
    /**
     * Set at construction and never changed, so one instance always builds the same kind of
     * object.
     */
    public final int providerId;

    public ServiceProvider(AppComponent appModule, TextMarkerSet serviceModule, int providerId) {
        this.appModule = appModule;
        this.serviceModule = serviceModule;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        TextMarkerSet serviceModule = this.serviceModule;
        AppComponent appModule = this.appModule;
        switch (providerId) {
            case 0:
                // The context comes straight from appModule.contextModule.a; every other argument
                // is fetched through get() on each call.
                return new ShowcaseDataHolder(
                    (Logger2) serviceModule.loggerProvider.get(),
                    (AppRepository) appModule.appRepositoryProvider.get(),
                    (ProfileRepository) appModule.profileRepositoryProvider.get(),
                    (PreferenceStoreProvider) appModule.preferenceStoreProvider.get(),
                    (WidgetContext) appModule.widgetContextProvider.get(),
                    (TileRepository) appModule.tileRepositoryProvider.get(),
                    (TileStateRepository) appModule.tileStateRepositoryProvider.get(),
                    appModule.contextModule.a
                );
            case 1: {
                AppModule module = appModule.module;
                Logger2 logger = new Logger2();
                // getClass() here only makes a null module throw a NullPointerException; the
                // returned Logger2 does not receive module.
                module.getClass();
                return logger;
            }
            case 2: {
                BillingRepository billingRepository = (BillingRepository) appModule.billingRepositoryProvider.get();
                // Null-checks the repository before wrapping it; StateHolder2 receives the use
                // case, not the repository.
                billingRepository.getClass();
                BillingUseCase billingUseCase = new BillingUseCase(billingRepository);
                return new StateHolder2(billingUseCase);
            }
            case 3:
                return new TileSettingsViewModel(
                    (Logger2) serviceModule.loggerProvider.get(),
                    (TileRepository) appModule.tileRepositoryProvider.get(),
                    (TileStateRepository) appModule.tileStateRepositoryProvider.get(),
                    (ColorRetryState) appModule.colorRetryStateProvider.get(),
                    (PreferenceStoreProvider) appModule.preferenceStoreProvider.get(),
                    (WidgetContext) appModule.widgetContextProvider.get(),
                    appModule.contextModule.a
                );
            case 4:
                Context context = appModule.contextModule.a;
                Logger2 logger = (Logger2) serviceModule.loggerProvider.get();
                TileRepository tileRepository = (TileRepository) appModule.tileRepositoryProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) appModule.profileRepositoryProvider.get();
                PreferenceStoreProvider prefs = (PreferenceStoreProvider) appModule.preferenceStoreProvider.get();
                // The argument order differs from cases 0 and 3: the context comes first here.
                return new SettingsViewModel(context, logger, tileRepository, profileRepository, prefs);
            case 5:
                return new VpnSettingsViewModel(
                    (Logger2) serviceModule.loggerProvider.get(),
                    (PreferenceStoreProvider) appModule.preferenceStoreProvider.get()
                );
            case 6:
                Logger2 logger2 = (Logger2) serviceModule.loggerProvider.get();
                ColorRetryState retryState = (ColorRetryState) appModule.colorRetryStateProvider.get();
                PreferenceStoreProvider prefStore = (PreferenceStoreProvider) appModule.preferenceStoreProvider.get();
                ProfileRepository profiles = (ProfileRepository) appModule.profileRepositoryProvider.get();
                // Six BillingUseCase objects are created, each from its own get() call on
                // billingRepositoryProvider, and each repository is null-checked first.
                BillingRepository b1 = (BillingRepository) appModule.billingRepositoryProvider.get(); b1.getClass(); BillingUseCase h1 = new BillingUseCase(b1);
                BillingRepository b2 = (BillingRepository) appModule.billingRepositoryProvider.get(); b2.getClass(); BillingUseCase h2 = new BillingUseCase(b2);
                BillingRepository b3 = (BillingRepository) appModule.billingRepositoryProvider.get(); b3.getClass(); BillingUseCase h3 = new BillingUseCase(b3);
                BillingRepository b4 = (BillingRepository) appModule.billingRepositoryProvider.get(); b4.getClass(); BillingUseCase h4 = new BillingUseCase(b4);
                BillingRepository b5 = (BillingRepository) appModule.billingRepositoryProvider.get(); b5.getClass(); BillingUseCase h5 = new BillingUseCase(b5);
                BillingRepository b6 = (BillingRepository) appModule.billingRepositoryProvider.get(); b6.getClass(); BillingUseCase h6 = new BillingUseCase(b6);
                WidgetContext widgetContext = (WidgetContext) appModule.widgetContextProvider.get();
                SharedDnsClient dnsClient = (SharedDnsClient) appModule.sharedDnsClientProvider.get();
                // All twelve arguments are positional, and the six use cases share one type, so
                // reordering h1 to h6 would compile unnoticed.
                return new DnsServersViewModel(logger2, retryState, prefStore, profiles, h1, h2, h3, h4, h5, h6, widgetContext, dnsClient);
            case 7:
                // The app repository and preference store come from appModule; the server
                // repository, limiter holder and logger come from serviceModule.
                return new SpeedTestLimiter(
                    (AppRepository) appModule.appRepositoryProvider.get(),
                    (PreferenceStoreProvider) appModule.preferenceStoreProvider.get(),
                    (ServerRepository) serviceModule.serverRepositoryProvider.get(),
                    (SpeedTestLimiterHolder) serviceModule.speedTestLimiterHolderProvider.get(),
                    (Logger2) serviceModule.loggerProvider.get()
                );
            case 8: {
                AppModule module = appModule.module;
                // Reads appModule's serverRepositoryProvider, not serviceModule's, and returns
                // that object after null-checking both module and the repository.
                ServerRepository serverRepository = (ServerRepository) appModule.serverRepositoryProvider.get();
                module.getClass();
                serverRepository.getClass();
                return serverRepository;
            }
            case 9:
                // A fresh holder on each call, so nothing is shared between calls through this
                // provider.
                return new SpeedTestLimiterHolder();
            default:
                // Reached only for ids outside 0 to 9.
                throw new AssertionError(this.providerId);
        }
    }
}
