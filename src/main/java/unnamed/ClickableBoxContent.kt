/*
 * Builds a clickable box: the caller's modifier is extended with jh2.k, then with a background and
 * border from z84.c, then with a click handler. A box layout node is then set up, and [content]
 * runs inside it. The body runs only when composerImpl.O returns true for the flag bits; otherwise
 * only composerImpl.R is called. Inside, the node is opened with c0, configured through um4.c,
 * filled by content and closed by q(true), and that order must be kept.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class ClickableBoxContent(
    val modifier: Modifier,
    val background: iv3,
    val backgroundColor: Long,
    val elevation: Float,
    val border: BorderStroke?,
    val interactionSource: MutableInteractionSource?,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val cornerRadius: Float,
    val content: a90
) : Function2<Any?, Any?, Any?> {

    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        val arg0Cast = arg0 as Composer
        val intValue = (arg1 as Number).toInt()
        // These are flag bits from the caller. For arg1 = 2 the low two bits equal 2, so
        // needsGroup is false and groupNeeded is 0. For arg1 = 1, needsGroup is true and
        // groupNeeded is 1.
        val needsGroup = intValue and 3 != 2
        val groupNeeded = intValue and 1
        val composerImpl = arg0Cast as ComposerImpl
        if (composerImpl.O(groupNeeded, needsGroup)) {
            val empty = bs1.a
            val minimumSize = jh2.k
            val sizedModifier = modifier.then(minimumSize)
            val shadowColor = z84.d(backgroundColor, elevation, composerImpl)
            val cornerSize = composerImpl.k(qb0.h) as Density
            // The corner radius goes from dp to pixels with the current Density before z84.c
            // receives it. For example, 8 dp at density 2.0 gives 16 px.
            val px = with(cornerSize) { cornerRadius.dp.toPx() }
            val backgroundColorModifier = z84.c(sizedModifier, background, shadowColor, border, px)
            val inputMethod = xk3.a(7, 0.0f, false)
            val clickableModifier = wk4.q(
                backgroundColorModifier.clickable(interactionSource, inputMethod, enabled, onClick = onClick)
            )
            val measurePolicy = maybeCachedBoxMeasurePolicy(bd3.l, true)
            val keyHash = y45.q(composerImpl)
            val localMap = composerImpl.m()
            val materialized = wu.N(composerImpl, clickableModifier)
            composerImpl.c0()
            if (composerImpl.S) {
                composerImpl.l(LayoutNode.c0)
            } else {
                composerImpl.l0()
            }
            um4.c(composerImpl, sy0.t, measurePolicy)
            um4.c(composerImpl, sy0.s, localMap)
            val setKeyHash = sy0.u
            // The key hash is written only on the S path, or when the value read back by L differs
            // from keyHash.
            if (composerImpl.S || composerImpl.L() != keyHash) {
                cw2.s(keyHash, composerImpl, keyHash, setKeyHash)
            }
            um4.c(composerImpl, sy0.r, materialized)
            val boxScope = BoxScopeInstance
            content.invoke(composerImpl, 0)
            composerImpl.q(true)
        } else {
            composerImpl.R()
        }
        return Unit
    }

}
