/*
 * Coroutine action that does one of three things depending on variant. Variant 0 saves the chosen
 * DNS model and then starts the DNS service with it. Variant 1 only updates the model in the
 * repository, and any other value only saves the selection.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import website.techalbania.generaldns.domain.models.DNSModel
import kotlin.time.Duration.Companion.milliseconds

class DnsConnectivityCheck(
    private val label: ShowcaseDataHolder,
    private val dnsModel: DNSModel?,
    // Selects which of the three actions this instance runs
    private val variant: Int
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val iVpnServiceController = label.repository
                label.dispatcher.saveSelectedDns(dnsModel)
                // When DNS is already running, the status is emitted and there is a 100 ms pause
                // before the new model is started.
                if (iVpnServiceController.isDnsRunning()) {
                    iVpnServiceController.emitServiceStatus()
                    delay(100.milliseconds)
                }
                // A null model is still saved, but no start is attempted.
                if (dnsModel == null) {
                    return
                }
                iVpnServiceController.startDnsWithModel(dnsModel)
            }
            1 -> label.repository.updateDnsModel(dnsModel)
            else -> label.dispatcher.saveSelectedDns(dnsModel)
        }
    }
}
