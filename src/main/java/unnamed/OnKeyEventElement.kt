/*
 * Modifier element that places the two key handlers on an OnKeyEventNode, setting them when the
 * node is created and again on every update.
 */
package unnamed

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class OnKeyEventElement(
    val onKeyEvent: ((KeyEvent) -> Boolean)?,
    val onPreviewKeyEvent: ((KeyEvent) -> Boolean)?
) : ModifierNodeElement<OnKeyEventNode>() {

    override fun create(): OnKeyEventNode {
        val node = OnKeyEventNode()
        node.onKeyEvent = onKeyEvent
        node.onPreviewKeyEvent = onPreviewKeyEvent
        return node
    }

    /**
     * Handlers are compared by reference, so a new lambda instance counts as a change and leads
     * Compose to call update, while passing the same instances keeps the elements equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnKeyEventElement) {
            return false
        }
        if (onKeyEvent !== other.onKeyEvent) {
            return false
        }
        return onPreviewKeyEvent === other.onPreviewKeyEvent
    }

    /**
     * Computes a*31+b, using 0 for a null handler, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        val result = (onKeyEvent?.hashCode() ?: 0) * 31
        return result + (onPreviewKeyEvent?.hashCode() ?: 0)
    }

    /**
     * When both handlers are set, the name ends up as onPreviewKeyEvent because it is written
     * last; both handlers still appear in properties.
     */
    override fun InspectorInfo.inspectableProperties() {
        val keyHandler = onKeyEvent
        if (keyHandler != null) {
            name = "onKeyEvent"
            properties["onKeyEvent"] = keyHandler
        }
        val previewHandler = onPreviewKeyEvent
        if (previewHandler != null) {
            name = "onPreviewKeyEvent"
            properties["onPreviewKeyEvent"] = previewHandler
        }
    }

    override fun update(node: OnKeyEventNode) {
        node.onKeyEvent = onKeyEvent
        node.onPreviewKeyEvent = onPreviewKeyEvent
    }
}
