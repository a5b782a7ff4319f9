package unnamed

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.services.dns.DNSService
import website.techalbania.generaldns.services.wifi.NetworkMonitorService

/**
 * Manages the DNS VPN service lifecycle:
 *  - starting / stopping
 *  - VPN permission flow
 *  - restoring the saved service
 *  - network monitor service
 *
 * Publishes [ServiceControllerEvent] states through [events].
 */
class DnsServiceController(
    private val context: Context,
    private val eventSink: FlowHolder,
    private val dnsRepository: DnsStoreRepository,
    private val settings: PreferenceStoreProvider,
    private val config: nh0
) : ServiceController {

    // Internal event stream
    private val eventFlow = MutableStateFlow<ServiceControllerEvent>(ServiceIdle)

    /** Read-only view of the internal event stream. */
    val events: SharedFlow<ServiceControllerEvent> = eventFlow

    // ── Public actions ───────────────────────────────────────────────────────

    /**
     * Starts (or stops and restarts) the DNS VPN service with [dnsModel].
     *
     * @param stopFirst When true, a running DNS service is stopped before starting.
     * @param forceStart When true, the VPN permission check is bypassed.
     */
    suspend fun startDnsService(dnsModel: DNSModel, stopFirst: Boolean, forceStart: Boolean) {
        // Stops the running service and clears "isStarted" before any new start, so the old
        // instance does not keep the flag set.
        if (stopFirst) {
            val stopped = try {
                context.stopService(Intent(context, DNSService::class.java))
                settings.putBoolean("isStarted", false)
                true
            } catch (e: Exception) {
                false
            }
            // Only a thrown stop publishes ServiceStopped on eventSink; a normal stop publishes
            // nothing there.
            if (!stopped) emitServiceStatus()
        }
        if (forceStart) {
            startDnsWithModel(dnsModel)
        } else {
            // VpnService.prepare returns null once the user has granted VPN consent; otherwise it
            // returns the Intent the UI must launch.
            val permissionIntent = VpnService.prepare(context)
            if (permissionIntent == null) {
                startDnsWithModel(dnsModel)
            } else {
                // Nothing is started here; a new start call is needed once the user answers the
                // permission request.
                eventFlow.emit(VpnPermissionRequest(permissionIntent))
            }
        }
    }

    /**
     * Restores the DNS VPN service from the saved model, stopping it first if it was marked as started.
     */
    suspend fun restoreDnsOnBoot() {
        if (readIsStarted()) {
            val stopped = try {
                context.stopService(Intent(context, DNSService::class.java))
                settings.putBoolean("isStarted", false)
                true
            } catch (e: Exception) {
                false
            }
            if (!stopped) emitServiceStatus()
        }

        val permissionIntent = VpnService.prepare(context)
        if (permissionIntent != null) {
            // Permission still required – ask the UI to request it
            eventFlow.emit(VpnPermissionRequest(permissionIntent))
            return
        }

        // With no saved model, nothing is started and no event is emitted.
        val model = dnsRepository.load() ?: return
        startDnsWithModel(model)
    }

    /** Marks the service as stopped and notifies [eventSink]. */
    suspend fun emitServiceStatus() {
        settings.putBoolean("isStarted", false)
        eventSink.events.emit(ServiceStopped)
    }

    /**
     * Same "isStarted" key the stop paths set to false; false is passed as the fallback.
     */
    suspend fun readIsStarted(): Boolean =
        settings.putValue(booleanPreferencesKey("isStarted"), false)

    /**
     * When flagged, this only clears the flag and notifies, without calling stopService; the start
     * runs either way.
     */
    suspend fun restartIfRunning(dnsModel: DNSModel) {
        if (readIsStarted()) {
            emitServiceStatus()
        }
        startDnsWithModel(dnsModel)
    }

    /** Emits [JoinServiceEvent] and returns true when the saved service is marked as started and running. */
    suspend fun isReadyToConnect(): Boolean {
        val model = dnsRepository.load()
        // && short-circuits: the running check, and with it JoinServiceEvent, happens only when
        // the flag is set and a model exists.
        return readIsStarted() &&
                model != null &&
                isServiceRunning(context, DNSService::class.java).also { isRunning ->
                    if (isRunning) eventFlow.emit(JoinServiceEvent(model))
                }
    }

    suspend fun startDnsWithModel(dnsModel: DNSModel) {
        // The model is saved on IO before the intent is sent; the intent carries only its id.
        eventFlow.emit(ServiceStarting)
        withContext(Dispatchers.IO) {
            dnsRepository.saveModel(dnsModel)
        }
        val intent = Intent(context, DNSService::class.java).apply {
            putExtra("DnsIdIntent", dnsModel.id)
        }
        ContextCompat.startForegroundService(context, intent)
        // ServiceStarted only means the start request was sent after a short wait, not that the
        // service is confirmed running.
        delay(100)
        eventFlow.emit(ServiceStarted)
    }

    /**
     * Both branches send the same intent; any start failure is caught and ignored, and the caller
     * gets no signal.
     */
    fun startNetworkMonitor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                ContextCompat.startForegroundService(
                    context,
                    Intent(context, NetworkMonitorService::class.java)
                )
            } catch (e: Exception) {
            }
        } else {
            try {
                ContextCompat.startForegroundService(
                    context,
                    Intent(context, NetworkMonitorService::class.java)
                )
            } catch (e: Exception) {
            }
        }
    }
}
