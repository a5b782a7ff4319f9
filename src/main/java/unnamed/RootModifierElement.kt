/*
 * Creates a RootModifierNode from the modifier, and update puts a new modifier into an existing
 * node.
 */
package unnamed

class RootModifierElement(
    @JvmField val modifier: RootModifier
) : NodeElement<RootModifierNode>() {

    override fun create(): RootModifierNode {
        return RootModifierNode(modifier)
    }

    override fun update(node: RootModifierNode) {
        node.modifier = modifier
    }

    override fun InspectorData.inspectableProperties() {
        name = "rootModifier"
    }

    /**
     * An element is equal only to itself, even when another element holds the same modifier.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return modifier.hashCode()
    }
}
