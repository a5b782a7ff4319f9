/*
 * Animates one value toward a target chosen by kind and the expanded flag. Kinds 0 to 2 ease
 * toward an expanded or resting target, and any other kind plays a single full reverse turn.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/** The spin's easing: it starts fast and slows into the full turn. */
private val SpinEasing = FastOutSlowInEasing

internal class SpinnerAnimation(
    private val animatable: Animatable<Float, *>,
    private val expanded: MutableState<Boolean>,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            // When expanded, the value shrinks to 0.3 over 300 ms; otherwise it returns to 1 over
            // 100 ms.
            0 -> {
                animatable.animateTo(
                    if (expanded.value) 0.3f else 1f,
                    tween(if (!expanded.value) 100 else 300)
                )
            }

            1 -> {
                animatable.animateTo(
                    if (!expanded.value) 1f else 0.98f,
                    tween(300)
                )
            }

            2 -> {
                animatable.animateTo(
                    if (!expanded.value) 1f else 0.98f,
                    tween(250)
                )
            }

            else -> {
                // The turn plays only when expanded. Snapping to 0 first makes each turn start
                // fresh rather than from the -360 left by the previous one.
                if (!expanded.value) return
                animatable.snapTo(0f)
                animatable.animateTo(
                    targetValue = -360f,
                    animationSpec = tween(
                        durationMillis = 1600,
                        easing = SpinEasing
                    )
                )
                // Clearing the flag after the turn makes the spin one-shot. If the coroutine is
                // cancelled mid-turn, animateTo throws and expanded stays true.
                expanded.value = false
            }

        }
    }
}
