/*
 * Supplies a focus-change modifier element that creates a FocusChangedNode and hands it the
 * onFocusChanged callback. Compose calls create for a new node and update to swap in the latest
 * callback when this element is not equal to the previous one.
 */
package unnamed

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.node.ModifierNodeElement

internal class FocusChangedElement(
    val onFocusChanged: (FocusState) -> Unit,
) : ModifierNodeElement<FocusChangedNode>() {
    override fun create(): FocusChangedNode {
        return FocusChangedNode().also {
            it.onFocusChanged = onFocusChanged
        }
    }

    override fun update(node: FocusChangedNode) {
        node.onFocusChanged = onFocusChanged
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "onFocusChanged"
        properties["onFocusChanged"] = onFocusChanged
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusChangedElement) return false
        // Equality uses lambda identity, so a new lambda instance makes the element unequal and
        // triggers update, while the same instance skips it.
        return this.onFocusChanged === other.onFocusChanged
    }

    override fun hashCode(): Int {
        return onFocusChanged.hashCode()
    }
}
