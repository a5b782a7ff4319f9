/*
 * Runs a VPN service that routes DNS through a tunnel. It builds the interface addresses and DNS
 * servers, runs a DnsForwarder session over the tunnel, and can add a loopback TLS proxy for a DoT
 * host. onCreate injects dependencies and then collects app events. onStartCommand brings the
 * service to the foreground and launches work chosen by the intent. loadDnsModel resolves a
 * DNSModel and either starts the VPN or disconnects. The members share vpnInterface, tunnelSession
 * and serviceScope, and teardown always stops the session before closing the interface.
 */
package website.techalbania.generaldns.services.dns

import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.channels.DatagramChannel
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.BillingLogger
import unnamed.ComponentHolder
import unnamed.ComponentManager
import unnamed.ConnectionNotificationManager
import unnamed.CoroutineTaskLambda
import unnamed.DNSServiceEntryPoint
import unnamed.DataStoreEditor
import unnamed.DnsForwarder
import unnamed.DnsMode
import unnamed.DnsServerDatabaseOp
import unnamed.DnsStoreRepository
import unnamed.DnsSuspendAction
import unnamed.DnsSuspendLambda
import unnamed.DnsSuspendTask
import unnamed.DoHClient
import unnamed.DotProxyServer
import unnamed.EventFlow
import unnamed.FlowHolder
import unnamed.ForegroundCompat
import unnamed.NetworkInfoProvider
import unnamed.NetworkRepository
import unnamed.NetworkStateContinuation
import unnamed.PreferenceStoreProvider
import unnamed.ScrollToPageEffect
import unnamed.ServiceComponentImpl
import unnamed.TlsFragmentConfig
import unnamed.VpnStarter
import unnamed.WidgetContext
import website.techalbania.generaldns.domain.models.DNSModel

class DNSService : VpnService(), ComponentHolder {

    @Volatile
    private var componentManager: ComponentManager? = null
    /**
     * Ensures the fields are assigned at most once, though the flag itself is not synchronized.
     */
    private var isInjected = false
    private val lock = Any()
    /**
     * Every lateinit field below is assigned in injectDependencies. Reading one before onCreate
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var appEventBus: FlowHolder
    /**
     * Tunnel descriptor, closed and reset to null by closeVpnInterface.
     */
    var vpnInterface: ParcelFileDescriptor? = null
    /**
     * The forwarder currently running; startSession stops the previous one before replacing it.
     */
    var tunnelSession: DnsForwarder? = null
    lateinit var userPreferences: PreferenceStoreProvider
    lateinit var connectionStore: WidgetContext
    lateinit var logRepository: BillingLogger
    lateinit var networkRepository: NetworkRepository
    lateinit var connectionNotificationManager: ConnectionNotificationManager
    lateinit var dnsDao: DnsStoreRepository
    lateinit var doHClient: DoHClient
    /**
     * Because of the SupervisorJob, a failing child does not cancel its siblings or the scope.
     * Only onDestroy cancels the scope, and coroutines launched after that never run.
     */
    val serviceScope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineName("DNSService")
    )

    suspend fun configureBuilder(builder: VpnService.Builder, dnsModel: DNSModel) {
        val networkInfo = (networkRepository as NetworkInfoProvider).monitor.state.value
        val ipv4 = networkInfo?.addresses?.firstOrNull { !it.contains(":") }
            ?: NetworkInfoProvider.getLocalAddresses().ipv4
            ?: "10.0.0.2"
        // The state is read a second time, so it can differ from the first read if it changes in
        // between.
        val netInfo = (networkRepository as NetworkInfoProvider).monitor.state.value
        val ipv6 = netInfo?.addresses?.firstOrNull { it.contains(":") }
            ?: NetworkInfoProvider.getLocalAddresses().ipv6
            ?: "fd00::2"

        builder.addAddress(ipv4, 24)
        // Null or blank server strings are skipped so the builder never receives an empty address.
        dnsModel.firstDNS.takeUnless { it.isNullOrBlank() }?.let { builder.addDnsServer(it) }
        dnsModel.secondDNS.takeUnless { it.isNullOrBlank() }?.let { builder.addDnsServer(it) }

        // IPv6 is used when the model enables it, or when a non-custom server has an IPv6 primary.
        // ipv6 always has a fallback, so the blank check only filters an empty string returned by
        // getLocalAddresses.
        val shouldUseIpv6 = (dnsModel.useIPv6 && ipv6.isNotBlank()) ||
            (!dnsModel.isCustomServer && ipv6.isNotBlank() && !dnsModel.firstDNSiPv6.isNullOrBlank())

        if (shouldUseIpv6) {
            builder.addAddress(ipv6, 64)
            dnsModel.firstDNSiPv6.takeUnless { it.isNullOrBlank() }?.let { builder.addDnsServer(it) }
            dnsModel.secondDNSiPv6?.takeIf { it.isNotBlank() }?.let { builder.addDnsServer(it) }
        }

        logRepository

        dnsModel.firstDNS
        dnsModel.secondDNS
    }

    /**
     * On IOException the field is still cleared, so later calls do not try to close the same
     * descriptor again.
     */
    fun closeVpnInterface() {
        try {
            vpnInterface?.close()
            vpnInterface = null
            logRepository
        } catch (e: IOException) {
            logRepository
            e.message
            vpnInterface = null
        }
    }

    /**
     * Creates the ComponentManager lazily on first use and reuses it afterwards.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * API 34 and later uses ForegroundCompat; earlier versions call startForeground with
     * notification ID 112. Any failure stops the service, because it cannot run in the background
     * without a foreground notification.
     */
    fun startForegroundNotification() {
        runCatching {
            val notification = connectionNotificationManager.buildNotification()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundCompat.startForegroundCompat(this, notification)
            } else {
                startForeground(112, notification)
            }
        }.onFailure { exceptionOrNull ->
            logRepository
            exceptionOrNull.message
            stopSelf()
        }
    }

    /**
     * The casts fail if the component or providers have other types. super.onCreate runs on every
     * call, whether or not injection happened.
     */
    fun injectDependencies() {
        if (!isInjected) {
            isInjected = true
            val appComponent = ((generatedComponent() as DNSServiceEntryPoint) as ServiceComponentImpl).singletonComponent
            appEventBus = appComponent.appEventBusProvider.get() as FlowHolder
            userPreferences = appComponent.userPreferencesProvider.get() as PreferenceStoreProvider
            connectionStore = appComponent.connectionStoreProvider.get() as WidgetContext
            logRepository = appComponent.logRepositoryProvider.get() as BillingLogger
            networkRepository = appComponent.networkRepositoryProvider.get() as NetworkRepository
            connectionNotificationManager =
                appComponent.notificationManagerProvider.get() as ConnectionNotificationManager
            dnsDao = appComponent.dnsDao()
            doHClient = appComponent.doHClientProvider.get() as DoHClient
        }
        super.onCreate()
    }

    /**
     * The session is stopped and the interface closed synchronously before DnsSuspendAction is
     * launched with the stopService flag.
     */
    fun disconnect(stopService: Boolean) {
        logRepository
        stopVpnSession()
        closeVpnInterface()
        serviceScope.launch(block = DnsSuspendAction(this, stopService, null, 0))
    }

    /**
     * A connected UDP channel sends no packets. It targets loopback on the custom port, or on 8087
     * when none is set, and the socket is passed to protect before use closes it. Failures are
     * only logged.
     */
    fun testProtectSocket(dnsModel: DNSModel) {
        runCatching {
            DatagramChannel.open().use { channel ->
                channel.connect(
                    InetSocketAddress(
                        if (dnsModel.useIPv6) "::1" else "127.0.0.1",
                        if (dnsModel.useCustomPort && dnsModel.portNumber != null) dnsModel.portNumber else 8087
                    )
                )
                protect(channel.socket())
            }
        }.onFailure {
            logRepository
            it.message
        }
    }

    /**
     * Replaces any running session. The proxy is built only when TLS fragmentation is enabled and
     * dotHost is non-blank. The configured DNS servers are passed to it as addresses to exclude.
     */
    fun startSession(
        dnsModel: DNSModel,
        parcelFileDescriptor: ParcelFileDescriptor?,
        tlsFragmentConfig: TlsFragmentConfig?,
        dnsMode: DnsMode
    ) {
        stopVpnSession()
        val scope = serviceScope
        val logger = logRepository
        val dnsForwarder = DnsForwarder(
            dnsModel, this, scope, logger, parcelFileDescriptor, doHClient, tlsFragmentConfig, dnsMode
        )
        val forwardingJob = dnsForwarder.forwardingJob
        if (forwardingJob == null || !forwardingJob.isActive) {
            if (tlsFragmentConfig != null && tlsFragmentConfig.enabled && dnsModel.dotHost.isNotBlank()) {
                val ipsToExclude = listOfNotNull(
                    dnsModel.firstDNS.takeUnless { it.isNullOrBlank() },
                    dnsModel.secondDNS.takeUnless { it.isNullOrBlank() },
                    dnsModel.firstDNSiPv6.takeUnless { it.isNullOrBlank() },
                    dnsModel.secondDNSiPv6.takeUnless { it.isNullOrBlank() }
                )
                val dotHost = dnsModel.dotHost
                val dotProxy = DotProxyServer(tlsFragmentConfig, dotHost, ipsToExclude, this, logger)
                // Stops any prior state in the new proxy before binding.
                dotProxy.stop()
                // Binds a loopback listener with backlog 64. reuseAddress lets a restart rebind
                // the port soon after the previous socket closes. On success the proxy is attached
                // to the forwarder so stopVpnSession will stop it. On failure the forwarder runs
                // without a proxy.
                if (tlsFragmentConfig.enabled && dotHost.isNotBlank()) {
                    runCatching {
                        val localhost = ServerSocket()
                        localhost.reuseAddress = true
                        val byName = InetAddress.getByName("127.0.0.1")
                        localhost.bind(InetSocketAddress(byName, tlsFragmentConfig.port), 64)
                        localhost
                    }.fold(
                        onSuccess = { serverSocket ->
                            dotProxy.serverSocket = serverSocket
                            dotProxy.config.port
                            dotProxy.excludedAddresses.toString()
                            dotProxy.acceptJob = scope.launch(
                                Dispatchers.IO,
                                block = DnsSuspendLambda(serverSocket, dotProxy, null, 7)
                            )
                            dnsForwarder.dotProxy = dotProxy
                            dnsForwarder.tlsConfig.port
                        },
                        onFailure = { th ->
                            dotProxy.config.port
                            th.message
                        }
                    )
                }
            }
            // The forwarding job runs in the forwarder's scope on the IO dispatcher.
            dnsForwarder.forwardingJob = dnsForwarder.scope.launch(
                Dispatchers.IO,
                block = NetworkStateContinuation(dnsForwarder, null, 23)
            )
        }
        // Stored even when the forwarder already had an active job, so stopVpnSession can always
        // reach it.
        tunnelSession = dnsForwarder

        logRepository
        dnsMode.toString()
    }

    /**
     * A null id loads the default server. An id with no stored model also falls back to the
     * default, so dnsId 5 with no row uses getDefaultDns. Any exception gives null, which
     * disconnects and stops the service.
     */
    suspend fun loadDnsModel(dnsId: Int?) {
        val dnsModel = runCatching {
            if (dnsId != null) {
                val model = DataStoreEditor.withContext(
                    dnsDao.database, true, false, DnsServerDatabaseOp(dnsId, 2)
                ) as DNSModel?
                model ?: run {
                    logRepository
                    dnsDao.getDefaultDns()
                }
            } else {
                dnsDao.getDefaultDns()
            }
        }.getOrElse { th ->
            logRepository
            th.message
            null
        }

        if (dnsModel != null) {
            serviceScope.launch(block = VpnStarter(this, dnsModel, null))
            return
        }
        logRepository
        disconnect(true)
    }

    /**
     * Stops the proxy before cancelling the forwarding job. Fields are nulled so repeated calls do
     * nothing. The VPN interface is left open.
     */
    fun stopVpnSession() {
        val dnsForwarder = tunnelSession
        if (dnsForwarder != null) {
            dnsForwarder.dotProxy?.stop()
            dnsForwarder.dotProxy = null
            dnsForwarder.forwardingJob?.cancel()
            dnsForwarder.forwardingJob = null
        }
        tunnelSession = null
    }

    /**
     * Injection must come first because appEventBus is lateinit.
     */
    override fun onCreate() {
        injectDependencies()

        val eventBus = appEventBus
        val dnsSuspendTask = DnsSuspendTask(this, null, 1)
        val eventFlow = EventFlow(eventBus.events, dnsSuspendTask, 1)

        serviceScope.launch(block = CoroutineTaskLambda(eventFlow, null, 7))
    }

    /**
     * Cancelling serviceScope after teardown also cancels anything still launched in it.
     */
    override fun onDestroy() {
        stopVpnSession()
        closeVpnInterface()
        serviceScope.cancel()
        super.onDestroy()
    }

    /**
     * Called when the system revokes VPN permission, for example when another VPN starts.
     */
    override fun onRevoke() {
        logRepository
        disconnect(true)
    }

    /**
     * Return 1 is START_STICKY and 2 is START_NOT_STICKY. A null intent comes from a sticky
     * restart by the system. The disconnect action returns not-sticky so the service is not
     * restarted. Otherwise the DNS id extra defaults to -1 when it is absent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            startForegroundNotification()
            serviceScope.launch(block = CoroutineTaskLambda(this, null, 5))
            return 1
        }
        if (intent.action == "vpn_action_disconnect") {
            disconnect(true)
            return 2
        }
        val intExtra = intent.getIntExtra("DnsIdIntent", -1)
        startForegroundNotification()
        serviceScope.launch(block = ScrollToPageEffect(this, intExtra, null, 1))
        return 1
    }
}
