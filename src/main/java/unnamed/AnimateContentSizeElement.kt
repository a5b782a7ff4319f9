/*
 * Wraps an animation spec as a Compose modifier element: create builds an AnimateContentSizeNode
 * from the spec, and update hands a changed spec to a node that already exists. Equality and the
 * hash both depend on the spec, so Compose can compare elements across recompositions.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.IntSize

internal class AnimateContentSizeElement(
    val animationSpec: AnimationSpec<IntSize>
) : ModifierNodeElement<AnimateContentSizeNode>() {

    override fun create(): AnimateContentSizeNode {
        return AnimateContentSizeNode(animationSpec)
    }

    override fun update(node: AnimateContentSizeNode) {
        // The node is kept, and only its spec is replaced in place; no new node is built.
        node.animationSpec = animationSpec
    }

    override fun equals(other: Any?): Boolean {
        if (other is AnimateContentSizeElement && other.animationSpec == animationSpec) {
            // The alignment is fixed, so it always matches itself.
            if (Alignment2.defaultAlignment == Alignment2.defaultAlignment) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return (animationSpec.hashCode() * 31 + (-1.0f).hashCode() * 31 + (-1.0f).hashCode()) * 31
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "animateContentSize"
        properties["animationSpec"] = animationSpec
        properties["alignment"] = Alignment2.defaultAlignment
        properties["finishedListener"] = null
    }
}
