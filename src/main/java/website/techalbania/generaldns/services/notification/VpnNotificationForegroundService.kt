/*
 * Runs as an Android service that reads the last-used DNS server from preferences as JSON, decodes
 * it with Moshi and, if that works, asks the connection notification manager to show the connected
 * notification. A "vpn_action_disconnect" intent disconnects through the repository and then stops
 * the service. All work runs in a coroutine scope owned by the service and cancelled in onDestroy.
 * Binding is not supported.
 */
package website.techalbania.generaldns.services.notification

import android.app.Service
import android.content.Intent
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint
import json.MoshiProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.DnsServer
import notification.ConnectionNotificationManager
import preferences.UserPreferences
import repository.VpnRepository
import javax.inject.Inject

@AndroidEntryPoint
class VpnNotificationForegroundService : Service() {
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var vpnRepository: VpnRepository
    @Inject lateinit var connectionNotificationManager: ConnectionNotificationManager

    /**
     * SupervisorJob keeps a failed coroutine from cancelling its siblings; each launch below
     * switches to the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        try {
            scope.launch(Dispatchers.IO) {
                val lastUsedDnsJson = userPreferences.getString("lastUsedDNS")
                val lastDns = if (lastUsedDnsJson.isNotBlank()) {
                    // A blank, malformed or literal null JSON value leaves lastDns null, so no
                    // notification is shown.
                    try { MoshiProvider.moshi.adapter(DnsServer::class.java).fromJson(lastUsedDnsJson) } catch (_: Exception) { null }
                } else null
                // Shows the connected notification and moves this service to the foreground
                if (lastDns != null) {
                    connectionNotificationManager.showVpnConnectedNotification(lastDns, this@VpnNotificationForegroundService)
                }
            }
        } catch (e: Exception) {
            stopSelf()
        }
    }

    override fun onDestroy() {
        // Cancelling here drops any pending preference read or disconnect once the service is
        // destroyed.
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "vpn_action_disconnect" -> {
                scope.launch(Dispatchers.IO) {
                    vpnRepository.disconnect()
                    // Runs after disconnect in the same coroutine, so the service stays alive
                    // until that call returns.
                    stopSelf()
                }
            }
        }
        // If the system kills the service, it recreates it, and onCreate then shows the
        // notification again from the stored server.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
