/*
 * Settles [host] in two phases. Unless [inProgress] is already true, it first submits a
 * SnapToTargetBlock with a target of 1.0 or 0.0 to host.mutex. It then sets inProgress and submits
 * an AnimateToTargetBlock built from the current index, [offset], [velocity], [anchors] and the
 * progress value.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SettleSuspendLambda(
    val host: AnimationHost,
    val velocity: ImageSource?,
    val offset: Float,
    val anchors: AnchorSet?,
    val inProgress: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ml = host
        if (!inProgress.value) {
            val value = (ml.selectedState as s14).value as ImageSource?
            if ((ml.pendingState as s14).value != null) {
                // A non-null pending value stops the work here, before inProgress is set, so no
                // animation block is submitted.
                SettleErrors.illegalState()
                return
            }
            val floatValue = ((ml.offsetState as s14).value as Number).toFloat()
            // Both sides of the condition reduce to floatValue < 0, whatever value is. The target
            // is 1.0 for any negative offset (for example -3.0) and 0.0 for zero or a positive one
            // (for example 5.0).
            val f = if (floatValue < 0.0f && value == null || value != null && floatValue < 0.0f) 1.0f else 0.0f
            val value1 = (ml.selectedState as s14).value as ImageSource?
            // Whether the snapped fraction differs from the current one.
            val changed = !(f == ((ml.progressState as s14).value as Number).toFloat())
            ml.mutex.mutate(block = SnapToTargetBlock(ml, value1, f, changed, null))
        }
        inProgress.value = true
        val u = ((ml.progressState as s14).value as Number).toFloat()
        val index = ml.currentIndex()
        ml.mutex.mutate(block = AnimateToTargetBlock(ml, index, offset, velocity, u, anchors, null))
    }
}
