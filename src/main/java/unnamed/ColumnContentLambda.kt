/*
 * Renders a centered column as a composable body, called with a composer and a changed-bits Int.
 * kind 0 fills the space with 32dp padding and gives hz4.i a full-size modifier; any other kind
 * caps the column at 300dp and passes null. Both branches compute the measure policy, key hash,
 * local map and modifier, write them to the node in a fixed order, run the content and end with
 * q(true); when O rejects the changed bits, only R runs.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * content is read through value and cast to ed2 on every call, and kind picks the branch for the
 * life of the object.
 */
internal class ColumnContentLambda(
    private val content: ld2,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override operator fun invoke(p0: Any?, p1: Any?) {
        // Both casts throw ClassCastException if the caller passes other types.
        val composer = p0 as ve1
        val changed = p1 as Int
        when (kind) {
            0 -> {
                // O gets the lowest changed bit and whether the two low bits differ from 2:
                // changed = 2 gives (0, false), changed = 3 gives (1, true), changed = 0 gives (0,
                // true).
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = (32.dp).let { padding ->
                        Modifier.fillMaxSize().padding(padding)
                    }
                    // Emits the centered column node, then its content
                    val measurePolicy = columnMeasurePolicy(Arrangement.Center, bd3.y, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materializedModifier = wu.N(composer, modifier)
                    composer.c0()
                    // S picks between l with k42.c0 and l0, and the writes below follow either
                    // call.
                    if (composer.S) {
                        composer.l(k42.c0)
                    } else {
                        composer.l0()
                    }
                    // Policy, local map and key hash are written before um4.b, and the
                    // materialized modifier only after it.
                    um4.c(composer, sy0.t, measurePolicy)
                    um4.c(composer, sy0.s, localMap)
                    um4.c(composer, sy0.u, compositeKeyHash)
                    um4.b(composer)
                    um4.c(composer, sy0.r, materializedModifier)
                    // The content gets its own fillMaxSize modifier, separate from the padded one
                    // on the column node.
                    hz4.i(
                        content.value as ed2,
                        Modifier.fillMaxSize(),
                        composer,
                        1572912,
                        4194236
                    )
                    composer.q(true)
                } else {
                    composer.R()
                }
            }
            else -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Padding comes after the 300dp cap, so it sits inside it: at most 300 - 2 ×
                    // 32 = 236dp of height remain for the content.
                    val modifier = (32.dp).let { padding ->
                        Modifier.heightIn(max = 300.dp).padding(padding)
                    }
                    // Emits the centered column node, then its content
                    val measurePolicy = columnMeasurePolicy(Arrangement.Center, bd3.y, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materializedModifier = wu.N(composer, modifier)
                    composer.c0()
                    if (composer.S) {
                        composer.l(k42.c0)
                    } else {
                        composer.l0()
                    }
                    um4.c(composer, sy0.t, measurePolicy)
                    um4.c(composer, sy0.s, localMap)
                    um4.c(composer, sy0.u, compositeKeyHash)
                    um4.b(composer)
                    um4.c(composer, sy0.r, materializedModifier)
                    // No modifier is passed here, and both flag Ints differ from the kind 0 call.
                    hz4.i(content.value as ed2, null, composer, 1572864, 4194238)
                    composer.q(true)
                } else {
                    composer.R()
                }
            }
        }
    }
}
