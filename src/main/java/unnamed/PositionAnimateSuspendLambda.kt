/*
 * Suspend block that animates a drag offset toward the anchor position of a target, using the
 * state's animation spec and the given starting velocity.
 */
package unnamed

import kotlin.jvm.internal.Ref

class PositionAnimateSuspendLambda(
    val state: DragStateHolder,
    val velocity: Float
) : suspend (OffsetDragScope, AnchorPositions, Any?) -> Unit {

    override suspend fun invoke(scope: OffsetDragScope, anchors: AnchorPositions, target: Any?) {
        val targetOffset = anchors.positionOf(target)
        // When the target's position is NaN, the block returns without animating.
        if (!targetOffset.isNaN()) {
            // Last reached offset, starting from the current one (0 while it is still unset)
            val previous = Ref.FloatRef()
            val start = if (state.currentOffset().isNaN()) 0.0F else state.currentOffset()
            previous.element = start
            val animationSpec = (state.settingsHolder.current as AnimationSettings).animationSpec
            // Each animation step goes to AnimationStepHandler with the drag scope and the holder
            // for the previous offset.
            FloatAnimator.animate(
                start,
                targetOffset,
                velocity,
                animationSpec,
                AnimationStepHandler(scope, previous, 0)
            )
        }
    }
}
