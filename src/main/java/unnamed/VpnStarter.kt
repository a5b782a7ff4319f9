/*
 * Brings up the VPN for one DNS model. It reads settings through the service's preference store,
 * chooses a DnsMode and whether to take the encrypted path, and configures and establishes the
 * service's VPN builder. It then hands the tunnel to the encrypted or plain starter. Only after
 * that does it mark the VPN started, post notification 112, refresh widgets on the main thread and
 * emit VpnStartedEvent. A null tunnel or any exception ends in stopVpn(true).
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.services.dns.DNSService

class VpnStarter(
    private val service: DNSService,
    private val model: DNSModel,
) {
    /**
     * Suspends because it switches to Dispatchers.Main and emits to a flow.
     */
    suspend fun start() {
        try {
            service.log()
            model.name
            val usePlainDns = (service.preferenceStoreProvider as PreferenceStore).putValue(
                PreferenceKey("usePlain"),
                true
            )
            val useDohDns = (service.preferenceStoreProvider as PreferenceStore).putValue(
                PreferenceKey("useDoh"),
                false
            )
            // The MTU is clamped to 576..1500, so a stored 9000 becomes 1500 and 100 becomes 576.
            val configuredMtu = (service.preferenceStoreProvider as PreferenceStore)
                .putIntValue("vpnMtu", 1500).coerceIn(576, 1500)
            val bypassApps = (service.preferenceStoreProvider as PreferenceStore).putValue(
                PreferenceKey("bypassApps"),
                emptySet<String>()
            )
            val tlsFragmentEnabled = (service.preferenceStoreProvider as PreferenceStore).putValue(
                PreferenceKey("tlsFragmentEnabled"),
                false
            )
            // Fragment settings exist only when fragmentation is enabled and dotHost is not blank.
            // In every other case they are null, which also rules out DOT mode below.
            val fragmentSettings = if (tlsFragmentEnabled && !model.dotHost.isBlank()) {
                val port = (service.preferenceStoreProvider as PreferenceStore)
                    .putIntValue("tlsFragmentPort", 5353)
                val chunkSize = (service.preferenceStoreProvider as PreferenceStore)
                    .putIntValue("tlsFragmentChunkSize", 2)
                val delayMs = (service.preferenceStoreProvider as PreferenceStore).putValue(
                    PreferenceKey("tlsFragmentDelayMs"),
                    0L
                )
                TlsFragmentConfig(
                    enabled = true,
                    port = port,
                    chunkSize = chunkSize,
                    delayMs = delayMs
                )
            } else {
                null
            }
            // Branch order sets priority: plain beats DoH, and DoH beats DOT. With the defaults
            // shown (usePlain true, useDoh false), the result is PLAIN.
            val dnsMode = when {
                usePlainDns -> DnsMode.PLAIN
                useDohDns -> DnsMode.DOH
                fragmentSettings?.enabled == true -> DnsMode.DOT
                else -> DnsMode.AUTO
            }
            // The encrypted path is decided apart from dnsMode. For example, usePlain true with
            // useDoh true gives PLAIN mode but still takes the encrypted path when the model
            // supports encrypted DNS.
            val isEncrypted = (useDohDns || fragmentSettings?.enabled == true) && model.supportsEncryptedDns

            service.log()
            model.name
            model.supportsEncryptedDns
            dnsMode.toString()
            val builder = service.Builder()
                .setSession(model.name)
                .setMtu(configuredMtu)

            if (isEncrypted) {
                // Tunnel DNS traffic to the local resolver; the app itself stays outside the VPN
                builder.addAddress("10.111.222.1", 24)
                builder.addDnsServer("10.111.222.3")
                runCatching {
                    // If this exclusion fails, the error is logged and startup continues.
                    builder.addDisallowedApplication(service.getPackageName())
                }.onFailure { error ->
                    service.log()
                    error.message
                }
                service.log()
            } else {
                // On the plain path the service fills in the builder's addresses and routes
                // itself.
                service.setupVpn(builder, model)
            }

            // Each package is excluded on its own, so one failure is logged and the remaining
            // packages are still added.
            bypassApps.forEach { packageName ->
                runCatching {
                    builder.addDisallowedApplication(packageName)
                }.onFailure { error ->
                    service.log()
                    error.message
                }
            }

            // If establish returns null, the VPN is stopped before isStarted, the notification or
            // the event are touched.
            val tunDescriptor = builder.establish()
            service.log()
            if (tunDescriptor == null) {
                service.log()
                service.stopVpn(true)
                return
            }
            // The descriptor is stored on the service before either DNS handler starts.
            service.vpnInterface = tunDescriptor
            if (isEncrypted) {
                service.startEncrypted(
                    dnsModel = model,
                    tunDescriptor = tunDescriptor,
                    fragmentSettings = fragmentSettings,
                    requestedMode = dnsMode
                )
            } else {
                service.startPlain(model)
            }

            (service.preferenceStoreProvider as PreferenceStore).putBoolean("isStarted", true)

            val connectionNotificationManager = service.connectionNotificationManager
            val updatedNotification = connectionNotificationManager.buildNotification(model)
            // Posting with the same id 112 replaces any earlier notification that used that id.
            service.connectionNotificationManager.notificationManager.notify(112, updatedNotification)

            val widgetStateManager = service.widgetStateManager
            withContext(Dispatchers.Main) {
                widgetStateManager.refreshWidgets(model)
            }

            val appEventBus = service.appEventBus
            appEventBus.stateFlow.emit(VpnStartedEvent)

            service.log()
            model.name
        } catch (e: Exception) {
            service.log()
            e.message
            // Any exception from the steps above ends here, including coroutine cancellation,
            // because Kotlin's CancellationException is an Exception.
            service.stopVpn(true)
        }
    }
}
