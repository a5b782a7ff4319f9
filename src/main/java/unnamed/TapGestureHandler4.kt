package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

// Waits for a press and its release in the Initial pass; a cancelled gesture does not call onUp.
suspend fun AwaitPointerEventScope.awaitTapUp(onUp: () -> Unit) {
    // The Initial pass sees the press before child elements do, and nothing is consumed here, so
    // children still get it.
    awaitFirstDown(
        pass = PointerEventPass.Initial
    )

    waitForUpOrCancellation(pass = PointerEventPass.Initial)?.also {
        onUp()
    }
}

/**
 * Returns null when the gesture is cancelled instead of released.
 */
suspend fun AwaitPointerEventScope.waitForUpOrCancellationHandler(pass: PointerEventPass): PointerInputChange? {
    return waitForUpOrCancellation(pass = pass)
}
