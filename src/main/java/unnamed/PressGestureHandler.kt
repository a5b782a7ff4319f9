/*
 * Waits in the Initial pass for the first touch or stylus press. If the pointer is still down when
 * the long-press timeout expires, it launches onPress.mutate with a fresh flow and then consumes
 * the release. Any other pointer type returns right after the down event. A release before the
 * timeout ends the call without launching anything. The finally block resets the flow to false
 * whether the gesture ends normally or is cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PressGestureHandler(
    private val scope: CoroutineScope,
    private val onPress: MutatorState,
) {

    suspend operator fun invoke(pointerScope: AwaitPointerEventScope) {
        val state0 = MutableStateFlow(false)

        val longPressTimeout = pointerScope.viewConfiguration.longPressTimeoutMillis
        // The Initial pass lets this handler see each event before handlers that listen in the
        // Main pass.
        val pass = PointerEventPass.Initial

        val down = pointerScope.awaitFirstDown(pass = pass)

        if (down.type != PointerType.Touch && down.type != PointerType.Stylus) {
            return
        }

        try {
            try {
                pointerScope.withTimeout(longPressTimeout) {
                    waitForUpOrCancellation(pass)
                }
            } catch (e: PointerEventTimeoutCancellationException) {
                // The pointer stayed down past the long-press timeout.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    onPress.mutate(state0)
                }
                val up = pointerScope.waitForUpOrCancellation(pass)
                up?.consume()
            }
        } finally {
            state0.value = false
        }
    }
}
