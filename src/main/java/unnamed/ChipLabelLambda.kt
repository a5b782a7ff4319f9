/*
 * Draws a chip label in one of two ways, with the branch fixed by the constructor that was used.
 * Kind 0 re-enters the chip label composable with the captured values. Kind 1 builds a row layout
 * node in place and fills it with one text field. The field's text is read from the captured
 * state, and its change handler is kept in the composer's remembered slot, so recompositions reuse
 * the same instance.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable lambda with two variants selected by [kind]:
 *  0. re-invokes [ChipLabelKt.ChipLabel] with the captured modifier, corner radius and color;
 *  1. renders a padded row holding a rounded text field bound to a [SettableState].
 */
class ChipLabelLambda : (Any?, Any?) -> Any? {
    /**
     * Set only by the constructors: 1 for the state-taking one, 0 for the modifier-taking one;
     * invoke treats every value other than 0 as kind 1.
     */
    val kind: Int
    val cornerRadius: Float
    val color: Long
    /**
     * Holds the Modifier for kind 0 or the SettableState for kind 1, and is cast back in invoke,
     * so a mismatch throws ClassCastException.
     */
    val target: Any?

    constructor(cornerRadius: Float, color: Long, valueState: SettableState) {
        kind = 1
        this.cornerRadius = cornerRadius
        this.color = color
        target = valueState
    }

    constructor(modifier: Modifier, cornerRadius: Float, color: Long, flags: Int) {
        kind = 0
        target = modifier
        this.cornerRadius = cornerRadius
        this.color = color
    }

    /**
     * @param p1  The current composer.
     * @param p2  Bitfield of changed-flags for this invocation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = target as Modifier
                val composer = p1 as Composer
                // Kind 0 ignores p2 and passes freshly computed changed flags from the constant 7.
                val flags = ChangedFlags.updateChangedFlags(7)
                ChipLabelKt.ChipLabel(modifier, cornerRadius, color, composer, flags)
                return Unit
            }
            else -> {
                val valueState = target as SettableState
                val changed = p2 as Int
                val composer = p1 as RuntimeComposer
                // The second argument is false only when the low two bits of changed equal 2 (for
                // example changed = 6 gives 6 and 3 = 2); otherwise the row is rebuilt.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val padding = Modifier.padding(16.dp)
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(8.dp), Alignments.rowAlignment, composer, 54)
                    // Key hash, local values and materialized modifier are read before the node is
                    // started, so they describe the enclosing composition position.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localValues = composer.currentLocalValues()
                    val materialized = ColumnContent2.materializeModifier(composer, padding)
                    // A new layout node is created on first insertion and the existing one reused
                    // afterwards; the properties below are written to either one.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeConstructors.layoutNode)
                    } else {
                        composer.useNode()
                    }
                    // These setters must run between startReusableNode and endNode, while the node
                    // is current.
                    NodeUpdater.set(composer, UiDefaults.setMeasurePolicy, measurePolicy)
                    NodeUpdater.set(composer, UiDefaults.setLocalValues, localValues)
                    NodeUpdater.set(composer, UiDefaults.setKeyHash, keyHash)
                    NodeUpdater.updateKeyHash(composer)
                    NodeUpdater.set(composer, UiDefaults.setModifier, materialized)
                    val rowScope = RowScopeInstance
                    val shape = RoundedCornerShape(cornerRadius.dp)
                    // The state's value must be a String, or this cast throws.
                    val value = valueState.value as String
                    // Only the fourth colour slot receives color; the other slots get 0L.
                    val fieldColors = UiDefaults.textFieldColors(0L, 0L, 0L, color, 0L, 0L, 0L, 0L, composer, 2147481599)
                    // weight(1f) lets the field take the row width left after the 8 dp spacing.
                    val fieldModifier = with(rowScope) { Modifier.weight(1.0f) }.fillMaxWidth()
                    // The EMPTY sentinel marks a first composition; the handler is created once
                    // and stored, so later passes return the same instance.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === ComposeSentinels.EMPTY) {
                        onValueChange = ValueChangeLambda(valueState, 3)
                        composer.updateRememberedValue(onValueChange)
                    }
                    TextFieldComposables.textField(
                        value, onValueChange as Function1<*, *>, fieldModifier, false, null, null, FieldOptions.standard,
                        ComposableLambdas.remember(-1210253097, ColorContentLambda(color, 8), composer),
                        ComposableLambdas.remember(-1121106314, RowStateLambda(rowScope, valueState, 1), composer),
                        null, false, null, null, null, true, 0, 0, shape, fieldColors, composer,
                        918552624, 12582912, 1965176,
                    )
                    // Closes the node opened by startReusableNode.
                    composer.endNode(true)
                } else {
                    // When skipping, the previously emitted row is kept unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
