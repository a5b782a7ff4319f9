/*
 * Modifier element that carries a z-index and a content state into a TargetContentZIndexNode:
 * create builds the node with both values, and update copies them onto an existing node. Equality
 * and hashing use the same two fields, so Compose updates the node only when one of them differs.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

private class TargetContentZIndexElement(
    val zIndex: Float,
    val stateForContent: Any?,
) : ModifierNodeElement<TargetContentZIndexNode>() {
    override fun create(): TargetContentZIndexNode {
        return TargetContentZIndexNode().also { node ->
            node.zIndex = zIndex
            node.stateForContent = stateForContent
        }
    }

    override fun update(node: TargetContentZIndexNode) {
        node.zIndex = zIndex
        node.stateForContent = stateForContent
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "targetContentZIndex"
        properties["zIndex"] = zIndex
        properties["stateForContent"] = stateForContent
    }

    /**
     * A null stateForContent hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int = 31 * zIndex.hashCode() + stateForContent.hashCode()

    override fun equals(other: Any?): Boolean {
        val otherSizeAnimationModifierElement = other as? TargetContentZIndexElement
            ?: return false

        return otherSizeAnimationModifierElement.zIndex == zIndex &&
                otherSizeAnimationModifierElement.stateForContent == stateForContent
    }
}
