/*
 * Runs one of the owner's animations, chosen by mode: 0 animates the indicator colour, 1 animates
 * the indicator size, and any other value hands off to owner.animateState. Modes 0 and 1 use a
 * fast motion spec from the theme's scheme only while owner.active is true; otherwise they pass
 * InstantSpec instead.
 */
package unnamed

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import kotlinx.coroutines.CoroutineScope

class ToolbarSelectionAnimator(
    private val owner: AnimatedIndicatorNode,
    private val mode: Int,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // When no colour animatable exists, the call returns without animating anything.
                val currentTransitionState = owner.colorAnimatable ?: return
                // owner.colors is used when it is set; otherwise default indicator colours are
                // built from the theme colours and the text selection colours read through
                // NodeLocals. The chosen colour depends on active and highlighted, with false
                // passed as the middle argument.
                val floatAnimationSpec =
                    (owner.colors ?: ComposeAlternativeApi.defaultIndicatorColors(
                        NodeLocals.currentValueOf(owner, ThemeLocals.colors) as ThemeColors,
                        NodeLocals.currentValueOf(owner, LocalTextSelectionColors) as TextSelectionColors,
                    )).color(
                        owner.active,
                        false,
                        owner.highlighted,
                    )
                val selectionColors = ColorValue(floatAnimationSpec)
                val alphaAnim = if (owner.active) {
                    MotionResolver.specFor(
                        NodeLocals.currentValueOf(owner, MotionLocals.scheme) as MotionSpecs,
                        MotionKey.FastEffects,
                    )
                } else {
                    InstantSpec()
                }
                currentTransitionState.animateTo(selectionColors, alphaAnim)
            }

            1 -> {
                val transition = owner.sizeAnimatable
                val target =
                    if (owner.highlighted && owner.active) owner.activeSize else owner.inactiveSize
                val unconfined = DpValue(target)
                val unconfined2 = if (owner.active) {
                    MotionResolver.specFor(
                        NodeLocals.currentValueOf(owner, MotionLocals.scheme) as MotionSpecs,
                        MotionKey.FastSpatial,
                    )
                } else {
                    InstantSpec()
                }
                transition.animateTo(unconfined, unconfined2)
            }

            // Mode 2 and any unlisted mode run the same call.
            2 -> {
                owner.animateState()
            }

            else -> {
                owner.animateState()
            }
        }
    }
}
