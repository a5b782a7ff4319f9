/*
 * Starts a speed test on the selected server unless one is already running, replacing any earlier
 * test job; the test itself runs in the view model scope after this function returns.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun ServerSwitchCoroutine(
    repository: SpeedTestLimiter,
    forceSwitch: Boolean,
    onDone: () -> Unit
) {
    val currentState = repository.uiState.value
    if (currentState.isTesting) return

    val server = repository.uiState.value.selectedServer
    if (server == null) {
        repository.uiState.update { it.copy(message = UiMessage("No test server selected")) }
        return
    }

    // Without forceSwitch, an exhausted allowance calls onDone instead of testing; forced runs
    // skip both this check and the count update.
    if (!forceSwitch && !repository.canRunTest()) {
        onDone(); return
    }

    if (!forceSwitch) {
        repository.testCountState.value = repository.consumeTestAndGetRemaining()
    }

    repository.stateJob?.cancel()
    repository.stateJob = repository.viewModelScope.launch {
        repository.runSpeedTest(server)
    }
}
