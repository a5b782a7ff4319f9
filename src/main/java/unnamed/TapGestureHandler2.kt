/*
 * Pointer input handler that detects tap gestures and forwards long presses and taps to their
 * callbacks. Each press, with its offset, is handed to handlePress along with the interaction
 * source and pressed state.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler2(
    private val onLongPress: () -> Unit,
    private val interactionSource: MutableInteractionSource,
    private val pressedState: MutableState<Boolean>,
    private val onTap: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onLongPress = { onLongPress() },
            onPress = { offset ->
                handlePress(interactionSource, pressedState, offset)
            },
            onTap = { onTap() }
        )
    }
}
