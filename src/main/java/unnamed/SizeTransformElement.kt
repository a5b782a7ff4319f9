package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Element that creates and updates an [ne] node holding the size animation,
 * the size transform state and the transition scope.
 * Equality compares only [sizeAnimation] and [sizeTransform].
 */
internal class SizeTransformElement<S>(
    val sizeAnimation: gh4?,
    val sizeTransform: State<*>,
    val scope: oe,
) : ModifierNodeElement<ne>() {
    /**
     * Called once when the modifier is first attached. Later changes reach the same node through
     * update.
     */
    override fun create() = ne(sizeAnimation, sizeTransform, scope)

    /**
     * Copies all three values onto the existing node, so its running size animation carries on
     * rather than restarting.
     */
    override fun update(node: ne) {
        node.k = sizeAnimation
        node.l = sizeTransform
        node.m = scope
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SizeTransformElement<*>) return false

        return other.sizeAnimation == sizeAnimation && other.sizeTransform == sizeTransform
    }

    override fun hashCode(): Int {
        // scope is part of the hash even though equals ignores it.
        var result = scope.hashCode()
        result = 31 * result + (sizeAnimation?.hashCode() ?: 0)
        result = 31 * result + sizeTransform.hashCode()
        return result
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "sizeTransform"
        this.properties["sizeAnimation"] = sizeAnimation
        this.properties["sizeTransform"] = sizeTransform
        this.properties["scope"] = scope
    }
}
