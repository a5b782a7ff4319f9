/*
 * A modifier element that creates a BringIntoViewBridgeNode holding the rectangle-request callback
 * and refreshes that node when the callback changes.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class BringIntoViewBridgeElement(val onRectangleRequest: RectangleRequestCallback) :
    ModifierNodeElement<BringIntoViewBridgeNode>() {
    override fun create(): BringIntoViewBridgeNode {
        return BringIntoViewBridgeNode(onRectangleRequest)
    }

    /**
     * Elements match only when they hold the very same callback instance. A new lambda on
     * recomposition therefore makes Compose call update rather than keep the node as it is.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BringIntoViewBridgeElement) return false
        return onRectangleRequest === other.onRectangleRequest
    }

    override fun hashCode(): Int {
        return onRectangleRequest.hashCode()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "requestRectangleBringIntoViewBridge"
    }

    /**
     * Swaps the callback in place. If the node is attached, it calls the callback at once with the
     * node's current coordinates.
     */
    override fun update(node: BringIntoViewBridgeNode) {
        node.onRectangleRequest = onRectangleRequest
        if (node.isAttached) {
            node.onRectangleRequest(node.coordinates)
        }
    }
}
