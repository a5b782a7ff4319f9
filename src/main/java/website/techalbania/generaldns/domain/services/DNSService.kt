/*
 * onCreate subscribes the service to StopEvent and GetServiceInfo on the bus. onStartCommand then
 * builds a fresh tunnel from each start intent, records the model, sets the shared isRunning flag,
 * saves the model and announces StartEvent. A stop request, a revoked VPN and destruction all end
 * in stop(), which closes the tunnel, clears isRunning and stops the service. stop() leaves the
 * model field as it was.
 */
package website.techalbania.generaldns.domain.services

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.net.InetAddress
import javax.inject.Inject
import website.techalbania.generaldns.common.utils.RxBus
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.domain.models.GetServiceInfo
import website.techalbania.generaldns.domain.models.ServiceInfo
import website.techalbania.generaldns.domain.models.StartEvent
import website.techalbania.generaldns.domain.models.StopEvent

/**
 * The VPN that applies the chosen DNS servers: its interface carries no routes, so no traffic goes
 * through it, but the system resolves names through the two DNS servers it declares. The model
 * comes in the "DNSModelIntent" extra and is saved as JSON under "dnsModel" in the default
 * preferences (read back by MainActivity and BootReceiver).
 */
@AndroidEntryPoint(VpnService::class)
class DNSService : Hilt_DNSService() {

    companion object {
        /** Whether a tunnel is up; DNSPresenter.getIsWorking reads it. */
        var isRunning = false
    }

    @Inject lateinit var rxBus: RxBus
    @Inject lateinit var context: Context
    @Inject lateinit var gson: Gson

    private var tunnel: ParcelFileDescriptor? = null
    private var model: DNSModel? = null
    private val subscriptions = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        // The service's own StopEvents, from onRevoke or a failed establish, also arrive here, so
        // every stop path runs through stop(); DNSPresenter receives the same events and reports
        // status 0.
        subscriptions.add(rxBus.listen(StopEvent::class.java).subscribe { stop() })
        subscriptions.add(rxBus.listen(GetServiceInfo::class.java).subscribe { model?.let { rxBus.send(ServiceInfo(it)) } })
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // When the system restarts a sticky service it passes a null intent. That case, and an
        // intent without the extra, returns without touching a tunnel that is already running.
        val dnsModel = intent?.getParcelableExtra<DNSModel>("DNSModelIntent") ?: return START_NOT_STICKY
        // The previous tunnel is closed before the new one is established, so a second start
        // switches provider instead of leaving two descriptors open.
        tunnel?.close()
        tunnel = Builder()
            .setSession(dnsModel.name)
            .addAddress(InetAddress.getByName("10.0.0.2"), 32)
            .addDnsServer(InetAddress.getByName(dnsModel.firstDNS))
            .addDnsServer(InetAddress.getByName(dnsModel.secondDNS))
            .establish()
        if (tunnel == null) {
            // Not prepared (no VPN consent): nothing runs.
            rxBus.send(StopEvent())
            return START_NOT_STICKY
        }
        model = dnsModel
        isRunning = true
        // The model is written only after establish has succeeded, so a start that got no VPN
        // consent leaves the stored model unchanged.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("dnsModel", gson.toJson(dnsModel)).apply()
        rxBus.send(StartEvent())
        // START_STICKY asks the system to recreate the service if it is killed; the recreated call
        // gets a null intent and takes the early return above.
        return START_STICKY
    }

    override fun onRevoke() {
        rxBus.send(StopEvent())
    }

    private fun stop() {
        tunnel?.close()
        tunnel = null
        isRunning = false
        stopSelf()
    }

    override fun onDestroy() {
        // Disposing first means this instance no longer reacts to bus events; stop() then closes
        // any tunnel still open and clears the shared flag.
        subscriptions.dispose()
        stop()
        super.onDestroy()
    }
}
