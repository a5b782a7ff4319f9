package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Holds the state at Pressed while the pointer is down and resets it to Idle once it is released or cancelled.
class PressStateLambda(
    private val interactionState: MutableState<PressState>
) : suspend PressGestureScope.(Offset) -> Unit {

    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        PressInteraction.Press(offset)
        interactionState.value = PressState.Pressed
        // Suspends until the pointer lifts or the gesture is cancelled; the result is ignored, so
        // both outcomes end in Idle.
        scope.tryAwaitRelease()
        interactionState.value = PressState.Idle
    }
}
