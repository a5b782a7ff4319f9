/*
 * Runs one of three suspend actions chosen by kind, casting owner to match: kinds 0 and 1 animate
 * a ThumbNode's primary or secondary animatable to delta, and every other kind drags a FormState's
 * mutator toward a target computed from delta. A kind that does not match owner's actual type
 * throws ClassCastException at the cast.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

class MutateSuspendLambda(
    val owner: Any?,
    val delta: Float,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val node = owner as ThumbNode
                // A missing animatable ends the call without animating.
                val animatable = node.primaryAnimatable ?: return
                val spec = if (node.useDefaultSpec) AnimationDefaults.spec else node.animationSpec
                animatable.animateTo(delta, spec)
            }
            1 -> {
                val node = owner as ThumbNode
                val animatable = node.secondaryAnimatable ?: return
                val spec = if (node.useDefaultSpec) AnimationDefaults.spec else node.animationSpec
                animatable.animateTo(delta, spec)
            }
            else -> {
                val form = owner as FormState
                val mutator = form.mutator
                val record = mutator.valueState as StateRecord
                val before = record.value
                // The target comes from the current offset, delta and the value held before the
                // drag.
                val after = mutator.computeTarget(mutator.currentOffset(), delta, before)
                val accept = mutator.confirmValueChange.invoke(after) as Boolean
                // a rejected target falls back to the current value
                if (accept) mutator.drag(after, MutatePriority.Default, SettleAction(mutator, delta, null))
                else mutator.drag(before, MutatePriority.Default, SettleAction(mutator, delta, null))
            }
        }
    }
}
