package website.techalbania.generaldns.domain.services

import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import website.techalbania.generaldns.common.utils.RxBus
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.domain.models.GetServiceInfo
import website.techalbania.generaldns.domain.models.ServiceInfo
import website.techalbania.generaldns.domain.models.StartEvent
import website.techalbania.generaldns.domain.models.StopEvent

/**
 * MainActivity's link to DNSService. It starts the service and sends it StopEvent and
 * GetServiceInfo on the RxBus; what the service sends back reaches the screen through
 * onchangeStatus (1 running, 0 stopped) and onServiceInfo.
 */
class DNSPresenter @Inject constructor(private val rxBus: RxBus, private val context: Context) {

    var onchangeStatus: ((Int) -> Unit)? = null
    var onServiceInfo: ((DNSModel) -> Unit)? = null

    private val subscriptions = CompositeDisposable()

    init {
        subscriptions.add(rxBus.listen(StartEvent::class.java).subscribe { onchangeStatus?.invoke(1) })
        subscriptions.add(rxBus.listen(StopEvent::class.java).subscribe { onchangeStatus?.invoke(0) })
        subscriptions.add(rxBus.listen(ServiceInfo::class.java).subscribe { onServiceInfo?.invoke(it.model) })
    }

    /** Ends the subscriptions; the screen calls it when it is destroyed. */
    fun dispose() = subscriptions.dispose()

    fun getIsWorking(): Boolean = DNSService.isRunning

    fun getServiceInfo() = rxBus.send(GetServiceInfo())

    fun startService(model: DNSModel) {
        context.startService(Intent(context, DNSService::class.java).putExtra("DNSModelIntent", model))
    }

    fun stopService() = rxBus.send(StopEvent())
}
