/*
 * Pointer input handler whose behavior is chosen by kind. Kind 0 runs a per-gesture loop with a
 * LongPressCallback, and kind 1 calls an ActionCallback on each tap. Any other value wires both
 * press and tap handling to a PressState. target must be the type that its kind casts to.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class GestureHandler(
        private val target: Any,
        private val kind: Int) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 ->
                awaitEachGesture(
                        GestureLoopBlock(target as LongPressCallback, null, 1))
            1 ->
                detectTapGestures(
                        onTap = { (target as ActionCallback).invoke() })
            else -> {
                val state = target as PressState
                detectTapGestures(
                        onPress = SingleArgFunctionWrapper(state, null),
                        onTap = TapFeedback(state, 2))
            }
        }
    }
}
