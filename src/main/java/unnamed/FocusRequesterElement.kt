/*
 * Modifier element that ties a FocusRequesterNode to a FocusRequesterHolder. create builds a node
 * pointing at the holder, and update moves an existing node out of its old holder's nodes
 * collection and into the new holder's. Equality and hash depend only on the holder.
 */
package unnamed

internal class FocusRequesterElement(val focusRequester: FocusRequesterHolder) : ModifierNodeElement<FocusRequesterNode>(
) {
    override fun create(): FocusRequesterNode {
        return FocusRequesterNode().also { it.focusRequester = focusRequester }
    }

    override fun update(node: FocusRequesterNode) {
        // Removes the node before reassigning it, so the node does not stay listed under its
        // previous holder.
        node.focusRequester.nodes.remove(node)
        node.focusRequester = focusRequester
        focusRequester.nodes.add(node)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "focusRequester"
        properties.add(focusRequester, "focusRequester")
    }

    override fun hashCode(): Int = focusRequester.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false
        return focusRequester == other.focusRequester
    }

    override fun toString(): String = "FocusRequesterElement(focusRequester=$focusRequester)"
}
