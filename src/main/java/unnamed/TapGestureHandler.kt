/*
 * A pointer-input handler that, when enabled, detects taps and mirrors the press state into
 * onPress. It sets the state true on press down and false once tryAwaitRelease returns, whether
 * the press ended in a release or a cancellation. Each tap's offset is forwarded to onTap, and
 * when the handler is disabled it returns immediately.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(
    val enabled: Boolean,
    val onPress: MutableState<Boolean>,
    val onTap: (Offset) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (!enabled) return
        detectTapGestures(
            onPress = {
                onPress.value = true
                tryAwaitRelease()
                onPress.value = false
            },
            onTap = { onTap(it) }
        )
    }
}
