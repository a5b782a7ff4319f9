/*
 * Pointer handler that detects taps: presses are routed to SettableState with pressedState, and a
 * completed tap goes to onTap through TapCallback.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler3(
    val pressedState: MutableState<Boolean>,
    val onTap: ActionCallback2
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = SettableState(pressedState, null),
            onTap = TapCallback(10, onTap)
        )
    }
}
