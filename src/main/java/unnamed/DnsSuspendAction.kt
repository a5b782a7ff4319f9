/*
 * Runs one of five suspend blocks picked by caseIndex. Each block first casts the untyped payload
 * to the type it needs, so a payload that does not match the case throws ClassCastException. Case
 * 0 finishes a block under ServiceStopContext, then removes the DNSService's foreground
 * notification and stops the service. Cases 1 and 2 store flagValue as a boolean preference under
 * a fixed key. Case 3 loads servers, passing flagValue to the loader, and folds the result into UI
 * state. Any other index stores flagValue as a preference and copies it into the color state.
 */
package unnamed

import android.app.Service.STOP_FOREGROUND_REMOVE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import website.techalbania.generaldns.services.dns.DNSService

// caseIndex selects which of the bundled suspend blocks runs
class DnsSuspendAction(
    private val payload: Any,
    private val flagValue: Boolean,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val v = payload as DNSService
                // withContext suspends until DnsStopBlock completes, so the foreground removal and
                // stopSelf below run only after it.
                withContext(ServiceStopContext, DnsStopBlock(flagValue, v))
                v.stopForeground(STOP_FOREGROUND_REMOVE)
                v.stopSelf()
            }

            1 -> {
                val usePreferencesDataStore = payload as NotificationSettings
                usePreferencesDataStore.preferences.putBoolean("key_enable_notifications", flagValue)
            }

            2 -> {
                val usePreferencesDataStore = payload as AutoStartSettings
                usePreferencesDataStore.preferences.putBoolean("key_auto_start", flagValue)
            }

            3 -> {
                val self = payload as SpeedTestLimiter
                // isLoading is raised before the load; the success path and the failure path each
                // lower it again.
                self.uiState.update { it.copy(isLoading = true) }
                val result = self.serverRepository.loadServers(flagValue)
                result.onSuccess { servers ->
                    val current = self.uiState.value.selectedServer
                    // A server already chosen is kept across reloads. Otherwise the first server
                    // is used, or null when the list is empty.
                    val selected = current ?: servers.firstOrNull()
                    self.uiState.update {
                        it.copy(selectedServer = selected, servers = servers, isLoading = false)
                    }
                    // Without a previous choice and with more than one server, pick one in the background
                    if (current == null && servers.size > 1) {
                        // Example: no prior choice and servers [A, B, C]. A is shown as selected
                        // at once, then ServerTaskAction gets the list, A and 21.
                        launchScoped(self, ServerTaskAction(self, servers, selected, 21))
                    }
                }
                // Failure is read apart from onSuccess, so a failed load leaves servers and
                // selectedServer as they were and only sets the error.
                val e = result.exceptionOrNull()
                if (e != null) {
                    self.uiState.update {
                        it.copy(
                            isLoading = false,
                            error = ErrorMessage("Could not load servers: " + e.message)
                        )
                    }
                }
            }

            else -> {
                val kl = payload as ColorRetryState
                kl.dataStore.putBoolean("my_dns_use_haptics", flagValue)
                kl.colors.update { colorsRetryState0 -> colorsRetryState0.copy(useHaptics = flagValue) }
            }
        }
    }
}
