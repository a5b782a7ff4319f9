/*
 * A modifier element that creates a GraphicsLayerNode holding a layer block. On update, it stores
 * the new block in the existing node and then passes both to updateLayer.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.node.ModifierNodeElement

internal class LayerBlockElement(
    val block: GraphicsLayerScope.() -> Unit,
) : ModifierNodeElement<GraphicsLayerNode>() {
    override fun create() = GraphicsLayerNode(block)

    override fun update(node: GraphicsLayerNode) {
        node.block = block
        updateLayer(node, block)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "graphicsLayer"
        properties["block"] = block
    }

    /**
     * Equality is by lambda identity, so a block recreated on each recomposition always counts as
     * changed and triggers update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayerBlockElement) return false

        return block === other.block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }
}
