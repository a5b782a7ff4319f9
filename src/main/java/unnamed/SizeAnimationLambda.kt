package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

/**
 * Animates [animatable] to a value taken from the bounds of [target], picked by [variant].
 */
class SizeAnimationLambda(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: ShowcaseTarget,
    private val spec: AnimationSpec<Float>,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val targetRadius: Float = when (variant) {
            // The upper 32 bits of the packed value hold the first float.
            0 -> Float.fromBits((target.bounds.packedSize() shr 32).toInt())

            // Half the width, never below zero, so bounds from left 10 to right 110 give 50; the
            // last branch does the same with height.
            1 -> max(
                a = 0f,
                b = (target.bounds.right - target.bounds.left) / 2f,
            )

            else -> max(
                a = 0f,
                b = (target.bounds.bottom - target.bounds.top) / 2f,
            )
        }
        // Suspends until the animation ends or is cancelled, so invoke returns only then.
        animatable.animateTo(
            targetValue = targetRadius,
            animationSpec = spec,
        )
    }
}
