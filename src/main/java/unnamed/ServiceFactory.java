/*
 * Builds or fetches one dependency, chosen by the integer id fixed at construction, using the
 * shared AppComponent module's other providers and its application context. get() switches on ids
 * 0 to 25. Some branches only forward another provider's instance after a null check, while others
 * construct new objects: the DNS database, two HTTP clients with different timeouts, an image
 * loader and a LibreSpeed API proxy. Branches that build objects from other providers rely on
 * those providers already being wired into module before get() runs.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import website.techalbania.generaldns.data.local.AppDatabase;

public final class ServiceFactory implements InstanceProvider {
    public final AppComponent module;
    /**
     * Selects the branch of get() that runs. A value outside 0 to 25 reaches the AssertionError at
     * the end.
     */
    public final int id;

    public ServiceFactory(AppComponent module, int i) {
        this.module = module;
        this.id = i;
    }

    @Override
    public final Object get() {
        // Used only in cases 23 and 25, where it is merely null-checked. The timeouts there come
        // from fromSeconds.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        switch (this.id) {
            case 0:
                // Hands this factory itself to the holder, which can then reach module through it.
                return new ComponentHolder(this);
            case 1:
                PreferenceStoreProvider store = (PreferenceStoreProvider) this.module.storeProvider.get();
                // Calls of getClass() whose result is discarded act as null checks throughout: a
                // null from a provider throws NullPointerException here rather than later.
                store.getClass();
                return store;
            case 2:
                Resolver resolver = (Resolver) this.module.resolverProvider.get();
                return new PreferenceStoreProvider(resolver);
            case 3:
                Context context = this.module.applicationContextModule.applicationContext;
                AppCoroutineScope scope = (AppCoroutineScope) this.module.scopeProvider.get();
                scope.getClass();
                // Combines the shared scope and the application context into the result. The
                // numeric arguments are passed exactly as written.
                return Alignment2.create(new IndexedHandler(new FunctionDispatcher(3), 18), scope, new SupportActions(context, 0), 2);
            case 4:
                JobHandle scope2 = JobFactory.newJob();
                DispatcherBase dispatcher = DispatcherRegistry.DEFAULT;
                // Each call creates a fresh job and combines it with the background dispatcher
                // context, so every scope returned is independent of earlier ones.
                return ScopeFactory.create(ComposableLambdaFactory.plus(scope2, DispatcherContexts.BACKGROUND));
            case 5:
                ElementKey key = this.module.appModule;
                DnsStoreRepository repo = this.module.dnsStoreRepository();
                PendingPurchasesConfig config = new PendingPurchasesConfig(11);
                ConfigHolder holder = new ConfigHolder(config);
                AppCoroutineScope scope3 = (AppCoroutineScope) this.module.scopeProvider.get();
                // The settings repository gets the DNS store, a holder wrapping a newly built
                // config and the shared scope. appModule is only null-checked afterwards.
                DnsSettingsRepository repoProvider = new DnsSettingsRepository(repo, holder, scope3);
                key.getClass();
                return repoProvider;
            case 6:
                // Opens the database file "dns_database" against the application context, which
                // the helper first ensures is present.
                DatabaseBuilder builder = ComposeAnimator.databaseBuilder(ContextUtils.ensureContext(this.module.applicationContextModule.applicationContext), AppDatabase.class, "dns_database");
                builder.addMigrations(ArrowGeometry.MIGRATIONS);
                builder.requireMigration = false;
                // With these flags, missing migration paths do not fail the build, and a version
                // downgrade is allowed to discard data rather than migrate it.
                builder.allowDestructiveMigrationOnDowngrade = true;
                builder.dropAllTables = true;
                return (AppDatabase) builder.build();
            case 7:
                ElementKey provider = this.module.appModule;
                NetworkInfoProvider networkInfo = (NetworkInfoProvider) this.module.networkInfoProvider.get();
                provider.getClass();
                networkInfo.getClass();
                // Forwards the shared network info instance unchanged. Both values are only
                // checked for null.
                return networkInfo;
            case 8:
                Context netCtx = this.module.applicationContextModule.applicationContext;
                AppCoroutineScope netScope = (AppCoroutineScope) this.module.scopeProvider.get();
                // A new NetworkInfoProvider is created on each call, tied to the shared scope and
                // the application context.
                return new NetworkInfoProvider(netScope, netCtx);
            case 9:
                ElementKey icpProvider = this.module.appModule;
                Context svcCtx = (Context) this.module.contextProvider.get();
                FlowHolder queryHolder = (FlowHolder) this.module.flowHolderProvider.get();
                DnsStoreRepository dnsRepo = this.module.dnsStoreRepository();
                PreferencesRepository mgmtStore = (PreferencesRepository) this.module.preferencesRepositoryProvider.get();
                AppCoroutineScope svcScope = (AppCoroutineScope) this.module.scopeProvider.get();
                // Unlike most branches, this one takes its context from contextProvider rather
                // than directly from applicationContextModule.
                DnsServiceController icpController = new DnsServiceController(svcCtx, queryHolder, dnsRepo, mgmtStore, svcScope);
                icpProvider.getClass();
                return icpController;
            case 10:
                // Returns the application context itself, with no wrapping.
                return this.module.applicationContextModule.applicationContext;
            case 11:
                // Each call yields a new, empty FlowHolder.
                return new FlowHolder();
            case 12:
                Context ctx = this.module.applicationContextModule.applicationContext;
                ItemPainter painter = new ItemPainter(ctx);
                // ComponentRegistry takes five lists by position, so their order matters. Only the
                // fourth list receives an entry; the other four stay empty.
                ArrayList h = new ArrayList();
                ArrayList h2 = new ArrayList();
                ArrayList h3 = new ArrayList();
                ArrayList h4 = new ArrayList();
                ArrayList h5 = new ArrayList();
                PackageManager pm = ctx.getPackageManager();
                // requireNonNull makes a missing PackageManager fail here, before any factory
                // entry is registered.
                PackageItemFactory eval = new PackageItemFactory(Objects.requireNonNull(pm));
                // Registers PackageItem values to be handled by a factory that reads from the
                // package manager.
                h4.add(new FactoryEntry(eval, PackageItem.class));
                List l1 = ShapeBase.toImmutableList(h);
                List l2 = ShapeBase.toImmutableList(h2);
                List l3 = ShapeBase.toImmutableList(h3);
                List l4 = ShapeBase.toImmutableList(h4);
                List l5 = ShapeBase.toImmutableList(h5);
                painter.components = new ComponentRegistry(l1, l2, l3, l4, l5);
                // The registry must be set on the painter before build(), so that the built loader
                // includes it.
                return painter.build();
            case 13:
                ElementKey tileProvider = this.module.appModule;
                Context tileCtx = this.module.applicationContextModule.applicationContext;
                PreferencesRepository tilePrefs = (PreferencesRepository) this.module.preferencesRepositoryProvider.get();
                AppCoroutineScope tileScope = (AppCoroutineScope) this.module.scopeProvider.get();
                TileStateRepository tileRepo = new TileStateRepository(tileCtx, tilePrefs, tileScope);
                tileProvider.getClass();
                return tileRepo;
            case 14:
                Logger2 wLogger = (Logger2) this.module.loggerProvider.get();
                Context wCtx = this.module.applicationContextModule.applicationContext;
                AppCoroutineScope wScope = (AppCoroutineScope) this.module.scopeProvider.get();
                wLogger.getClass();
                wScope.getClass();
                return new WidgetContext(wLogger, wCtx, wScope);
            case 15:
                ElementKey rKey = this.module.appModule;
                // Creates a new Logger2 on every call. rKey is only checked for null.
                Logger2 rLogger = new Logger2();
                rKey.getClass();
                return rLogger;
            case 16:
                ElementKey billingKey = this.module.appModule;
                BillingRepository billingRepo = (BillingRepository) this.module.billingRepositoryProvider.get();
                billingKey.getClass();
                billingRepo.getClass();
                // Forwards the shared billing repository after null-checking both the key and the
                // repository.
                return billingRepo;
            case 17:
                BillingContext billingCtx = (BillingContext) this.module.billingContextProvider.get();
                PreferencesRepository billingPrefs = (PreferencesRepository) this.module.preferencesRepositoryProvider.get();
                Logger2 billingLogger = (Logger2) this.module.loggerProvider.get();
                AppCoroutineScope billingScope = (AppCoroutineScope) this.module.scopeProvider.get();
                Context billingApp = this.module.applicationContextModule.applicationContext;
                // Gathers five shared dependencies. Each call constructs a new repository from
                // them.
                return new BillingRepository(billingCtx, billingPrefs, billingLogger, billingScope, billingApp);
            case 18:
                // Appends a reflective adapter factory as the last adapter before building the
                // billing context.
                BillingContext.Builder billingBuilder = new BillingContext.Builder().addLast(new ReflectiveAdapterFactory());
                BillingContext billingCtx2 = billingBuilder.build();
                billingCtx2.getClass();
                return billingCtx2;
            case 19:
                PreferencesRepository reviewProps = (PreferencesRepository) this.module.preferencesRepositoryProvider.get();
                AppCoroutineScope reviewScope = (AppCoroutineScope) this.module.scopeProvider.get();
                reviewProps.getClass();
                reviewScope.getClass();
                // Both inputs are null-checked before the state object is created.
                return new ColorRetryState(reviewProps, reviewScope);
             case 20:
                Context themeCtx = this.module.applicationContextModule.applicationContext;
                // A new client is built on each call from the application context.
                return new SharedDnsClient(themeCtx);
             case 21:
                LibreSpeedApi api = (LibreSpeedApi) this.module.libreSpeedApiProvider.get();
                AppDatabase db = (AppDatabase) this.module.databaseProvider.get();
                db.getClass();
                // Obtains the speed-test server data source from the shared database.
                // checkProvided then validates it before it reaches the repository.
                ServerDataSource dao = db.speedTestServerDao();
                ProvisionChecks.checkProvided(dao);
                return new ServerRepository(api, dao);
            case 22:
                NetworkClient client = (NetworkClient) this.module.networkClientProvider.get();
                BillingContext retryExecutor = (BillingContext) this.module.billingContextProvider.get();
                client.getClass();
                retryExecutor.getClass();
                ArrayList converters = new ArrayList();
                ArrayList adapters = new ArrayList();
                UrlBuilder urlBuilder = new UrlBuilder();
                urlBuilder.parse(null, "https://librespeed.org/");
                ParsedUrl baseUrl = urlBuilder.build();
                List pathSegments = baseUrl.pathSegments;
                // The base URL must end in "/", which leaves an empty last path segment.
                if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
                    // Converter factories end up ordered as the built-in factory, then this
                    // qualifier-aware factory, then any platform defaults. Earlier entries in this
                    // list come first.
                    converters.add(new QualifierAwareFactory(retryExecutor));
                    CallbackExecutor platform = PlatformDefaults.callbackExecutor;
                    CompatHelper platformWrapper = PlatformDefaults.compat;
                    ArrayList adaptersCopy = new ArrayList(adapters);
                    List adapter = platformWrapper.wrapExecutor(platform);
                    adaptersCopy.addAll(adapter);
                    List defaults = platformWrapper.getEmptyList();
                    // Sizes the converter list exactly. For example, one added converter plus the
                    // built-in one and no platform defaults gives a capacity of 2.
                    int totalAdapters = converters.size() + 1 + defaults.size();
                    ArrayList allAdapters = new ArrayList(totalAdapters);
                    allAdapters.add(new BuiltInConverterFactory(0));
                    allAdapters.addAll(converters);
                    allAdapters.addAll(defaults);
                    // Call adapter factories are the caller-added ones, none here, followed by the
                    // platform executor adapters.
                    List unmodAdapters = Collections.unmodifiableList(adaptersCopy);
                    List unmodConverters = Collections.unmodifiableList(allAdapters);
                    List defaultSessions = adapter;
                    defaultSessions.size();
                    RestClient retroBuilder = new RestClient();
                    // Each API built here gets its own empty method cache, which the client fills
                    // as methods are used.
                    retroBuilder.serviceMethodCache = new ConcurrentHashMap();
                    retroBuilder.callFactory = client;
                    retroBuilder.baseUrl = baseUrl;
                    retroBuilder.converterFactories = unmodConverters;
                    retroBuilder.callAdapterFactories = unmodAdapters;
                    if (LibreSpeedApi.class.isInterface()) {
                        // Reject type parameters on the API interface and on every interface it extends.
                        ArrayDeque deque = new ArrayDeque(1);
                        deque.add(LibreSpeedApi.class);
                        while (!deque.isEmpty()) {
                            Class<?> cls = (Class) deque.removeFirst();
                            if (cls.getTypeParameters().length != 0) {
                                StringBuilder msg = new StringBuilder();
                                msg.append("Type parameters are unsupported on ");
                                msg.append(cls.getName());
                                if (cls != LibreSpeedApi.class) {
                                    msg.append(" which is an interface of ");
                                    msg.append(LibreSpeedApi.class.getName());
                                }
                                throw new IllegalArgumentException(msg.toString());
                            }
                            Collections.addAll(deque, cls.getInterfaces());
                        }
                        // Every call on the returned API object goes through
                        // ServiceInvocationHandler, which uses the configured client, base URL and
                        // factory lists.
                        Object proxy = Proxy.newProxyInstance(LibreSpeedApi.class.getClassLoader(), new Class[]{LibreSpeedApi.class}, new ServiceInvocationHandler(retroBuilder));
                        proxy.getClass();
                        return (LibreSpeedApi) proxy;
                    }
                    // Reached only when LibreSpeedApi is not an interface.
                    Logger.fail("API declarations must be interfaces.");
                    return null;
                }
                // Reached when the parsed base URL's last path segment is not empty.
                ArgumentErrors.rejectUrl(baseUrl, "baseUrl must end in /: ");
                return null;
            case 23:
                NetworkClientBuilder okHttpBuilder = new NetworkClientBuilder();
                timeUnit.getClass();
                okHttpBuilder.connectTimeout = TimeoutUtils.fromSeconds(15L);
                timeUnit.getClass();
                okHttpBuilder.readTimeout = TimeoutUtils.fromSeconds(30L);
                // This client allows 15 seconds to connect and 30 seconds each to read and write.
                okHttpBuilder.writeTimeout = TimeoutUtils.fromSeconds(30L);
                return new NetworkClient(okHttpBuilder);
            case 24:
                Context refCtx = (Context) this.module.contextProvider.get();
                return new ContextHelper(refCtx);
            case 25:
                NetworkClientBuilder okHttpBuilder2 = new NetworkClientBuilder();
                // Traced through the checks: [HTTP_2, HTTP_1_1] contains HTTP_1_1, so the first
                // test passes. It lacks H2_PRIOR_KNOWLEDGE, HTTP_1_0 and null, so the next three
                // tests pass too. Removing SPDY_3 changes nothing, and the final list stays
                // [HTTP_2, HTTP_1_1].
                HttpProtocol[] supportedProtocols = new HttpProtocol[]{HttpProtocol.HTTP_2, HttpProtocol.HTTP_1_1};
                List supportedList = ColorSpaceMatcher.asList(supportedProtocols);
                ArrayList protocolList = new ArrayList(supportedList);
                if (!protocolList.contains(HttpProtocol.H2_PRIOR_KNOWLEDGE) && !protocolList.contains(HttpProtocol.HTTP_1_1)) {
                    ArgumentErrors.rejectProtocols(protocolList, "protocols must contain h2_prior_knowledge or http/1.1: ");
                    return null;
                }
                // H2_PRIOR_KNOWLEDGE is only accepted as the sole protocol. A list such as
                // [H2_PRIOR_KNOWLEDGE, HTTP_1_1] would be rejected here.
                if (protocolList.contains(HttpProtocol.H2_PRIOR_KNOWLEDGE) && protocolList.size() > 1) {
                    ArgumentErrors.rejectProtocols(protocolList, "protocols containing h2_prior_knowledge cannot use other protocols: ");
                    return null;
                }
                if (protocolList.contains(HttpProtocol.HTTP_1_0)) {
                    ArgumentErrors.rejectProtocols(protocolList, "protocols must not contain http/1.0: ");
                    return null;
                }
                if (protocolList.contains(null)) {
                    Logger.fail("protocols must not contain null");
                    return null;
                }
                protocolList.remove(HttpProtocol.SPDY_3);
                List unmodModern = Collections.unmodifiableList(protocolList);
                boolean equalized = protocolList.equals(okHttpBuilder2.protocols);
                unmodModern.getClass();
                // The builder keeps an unmodifiable view, so later changes to the protocol list
                // cannot be made through the builder.
                okHttpBuilder2.protocols = unmodModern;
                timeUnit.getClass();
                // This client uses shorter limits than case 23: 5 seconds each to connect and
                // read. The write timeout keeps the builder's default.
                okHttpBuilder2.connectTimeout = TimeoutUtils.fromSeconds(5L);
                timeUnit.getClass();
                okHttpBuilder2.readTimeout = TimeoutUtils.fromSeconds(5L);
                return new NetworkClient(okHttpBuilder2);
        }
        // The AssertionError carries the unknown id, which identifies the unmatched branch.
        throw new AssertionError(this.id);
    }
}
