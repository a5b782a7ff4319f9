/*
 * Suspend action that animates the owner's animatable toward the target alpha after mapping it
 * through the default alpha curve.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AlphaAnimationAction(
    private val owner: PressBackgroundState,
    private val target: AlphaTarget
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.animatable.animateTo(AlphaCurve.Default.transform(target.alpha))
    }
}
