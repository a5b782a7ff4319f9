/*
 * Wraps a draw callback as a modifier element whose create and update both hand that callback to a
 * DrawWithContentNode.
 */
package unnamed

private class DrawWithContentElement(
  @JvmField val onDraw: SingleArgFunction
) : ModifierNodeElement<DrawWithContentNode>() {
  override fun create(): DrawWithContentNode = DrawWithContentNode().apply {
    onDraw = this@DrawWithContentElement.onDraw
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DrawWithContentElement) {
      return false
    }
    // Equality compares callback identity, so a freshly built lambda makes elements unequal even
    // when it does the same drawing.
    val otherOnDraw = other.onDraw
    return this.onDraw === otherOnDraw
  }

  override fun hashCode(): Int {
    return onDraw.hashCode()
  }

  override fun InspectorInfo.inspectableProperties() {
    name = "drawWithContent"
    properties["onDraw"] = onDraw
  }

  override fun update(node: DrawWithContentNode) {
    node.onDraw = this@DrawWithContentElement.onDraw
  }
}
