/*
 * Modifier element that carries a width and a height for a LottieAnimationSizeNode. create copies
 * both values into a new node, and update overwrites them on an existing node. Equality and hash
 * use both values, so elements with the same size compare equal.
 */
package unnamed

class LottieAnimationSizeElement(
    val width: Int,
    val height: Int
) : ModifierNodeElement<LottieAnimationSizeNode>() {

    override fun create(): LottieAnimationSizeNode {
        val node = LottieAnimationSizeNode().apply {
            this.width = this@LottieAnimationSizeElement.width
            this.height = this@LottieAnimationSizeElement.height
        }
        return node
    }

    override fun update(node: LottieAnimationSizeNode) {
        node.width = this.width
        node.height = this.height
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LottieAnimationSizeElement) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        // Int hashCode is the value itself, so width 3 and height 4 give 3 * 31 + 4 = 97.
        var result = width.hashCode() * 31
        result += height.hashCode()
        return result
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "Lottie Size"
        properties.add(width, "width")
        properties.add(height, "height")
    }

    override fun toString(): String {
        return "LottieAnimationSizeElement(width=$width, height=$height)"
    }

}
