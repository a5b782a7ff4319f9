/*
 * Wraps a layout measure lambda as a Compose modifier element: create builds a MeasureModifierNode
 * holding the lambda, and update passes the current lambda to the node that already exists.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Constraints

internal class MeasureModifierElement(
    val measure: MeasureScope.(Measurable, Constraints) -> MeasureResult,
) : ModifierNodeElement<MeasureModifierNode>() {

    override fun create(): MeasureModifierNode = MeasureModifierNode().also {
        it.measure = measure
    }

    override fun update(node: MeasureModifierNode) {
        node.measure = measure
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeasureModifierElement) return false

        // Equality is reference identity of the lambda, so a new lambda instance makes the element
        // unequal and Compose calls update on the existing node.
        return measure === other.measure
    }

    override fun hashCode(): Int {
        return measure.hashCode()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "layout"
        properties["measure"] = measure
    }
}
