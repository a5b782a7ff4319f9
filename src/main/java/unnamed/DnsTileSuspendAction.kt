/*
 * Carries out one of four quick-settings tile actions, chosen by caseIndex, through the tile
 * service's enable, refresh and disable helpers. Case 0 toggles DNS. Case 1 sends dnsState into a
 * TileStateCollector. Cases 2 and above switch the tile on or off.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import website.techalbania.generaldns.domain.models.DNSModel
import website.techalbania.generaldns.services.tile.MyDNSTileService

// caseIndex selects which of the bundled suspend blocks runs
class DnsTileSuspendAction(
    private val service: MyDNSTileService,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val isActive = service.enable.isDnsActive()
                // The saved selection is read once from the flow's current value, before the
                // branch runs.
                val savedSelection: DNSModel? =
                    service.refresh.getSavedSelectionUseCase.dNSSelection.value
                if (isActive) {
                    service.enable.stopDns()
                } else {
                    if (savedSelection == null || !savedSelection.isValid()) {
                        Log.w(
                            "MyDNSTileService",
                            "No valid DNS configuration found"
                        )
                        // Ends the whole invoke call, so no DNS start is tried and the tile action
                        // stops here.
                        return
                    }
                    service.enable.startDnsWithModel(savedSelection)
                }
            }

            1 -> {
                val sharedFlow = service.enable.dnsState
                val anonymousClass = TileStateCollector(service, 10)
                // collect suspends this coroutine while it passes each emitted state to the
                // collector.
                sharedFlow.collect(anonymousClass)
            }

            2 -> {
                service.disable.enableTile()
            }

            else -> {
                service.disable.disableTile()
            }
        }
    }
}
