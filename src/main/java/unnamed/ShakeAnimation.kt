/*
 * Shakes a value three times between 10 and -10 at 50 ms per leg, then settles at 0, taking about
 * 350 ms in all.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

internal class ShakeAnimation(
    private val animatable: Animatable<Float, *>
) {
    suspend fun run() {
        repeat(3) {
            animatable.animateTo(10f, tween(50))
            animatable.animateTo(-10f, tween(50))
        }
        animatable.animateTo(0f, tween(50))
    }
}
