/*
 * Modifier element for a switch thumb node that holds an interaction source, a checked flag and an
 * animation spec. create starts both sizes as NaN with no animatables. update copies the fields,
 * asks the layout node to re-measure when checked changes, and creates an animatable for each size
 * once that size is no longer NaN. Equality and hash cover all three properties.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource

/**
 * Modifier element that creates and updates the switch thumb node.
 */
internal class ThumbElement(
    val interactionSource: InteractionSource,
    val checked: Boolean,
    val animationSpec: MotionSpec
) : ModifierNodeElement<ThumbNode>() {
    override fun create(): ThumbNode {
        return ThumbNode().also {
            it.interactionSource = interactionSource
            it.checked = checked
            it.animationSpec = animationSpec
            it.checkedSize = Float.NaN
            it.uncheckedSize = Float.NaN
        }
    }

    override fun update(node: ThumbNode) {
        node.interactionSource = interactionSource
        // The comparison must run before checked is assigned below; with the order swapped, a
        // change would never be detected.
        if (node.checked != checked) {
            NodeHelpers.requireLayoutNode(node).invalidateMeasurements()
        }
        node.checked = checked
        node.animationSpec = animationSpec
        // NaN marks a size that is not yet known; each animatable is built once, from the size the
        // node holds when it is first not NaN.
        if (node.uncheckedAnimatable == null && !node.uncheckedSize.isNaN()) {
            node.uncheckedAnimatable = CoreHelpers.animatableOf(node.uncheckedSize)
        }
        if (node.checkedAnimatable == null && !node.checkedSize.isNaN()) {
            node.checkedAnimatable = CoreHelpers.animatableOf(node.checkedSize)
        }
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "switchThumb"
        properties.add(interactionSource, "interactionSource")
        properties.add(checked, "checked")
        properties.add(animationSpec, "animationSpec")
    }

    override fun hashCode(): Int {
        var result = interactionSource.hashCode()
        result = 31 * result + checked.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThumbElement) return false
        if (interactionSource != other.interactionSource) return false
        if (checked != other.checked) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun toString(): String {
        return "ThumbElement(interactionSource=$interactionSource, " +
            "checked=$checked, animationSpec=$animationSpec)"
    }
}
