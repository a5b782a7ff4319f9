/*
 * Wraps an OnSizeChangedNode that holds the callback. Both create and update reset observedSize to
 * Int.MIN_VALUE in each dimension, so a reused node starts over from the same value.
 */
package unnamed

private class OnSizeChangedElement(@JvmField val callback: SingleArgFunction) : NodeElement<OnSizeChangedNode>() {
    override fun create(): OnSizeChangedNode {
        return OnSizeChangedNode().also {
            it.callback = callback
            it.observedSize = IntSize(Int.MIN_VALUE, Int.MIN_VALUE)
        }
    }

    override fun update(node: OnSizeChangedNode) {
        node.callback = callback
        node.observedSize = IntSize(Int.MIN_VALUE, Int.MIN_VALUE)
    }

    override fun InspectorData.inspectableProperties() {
        name = "onSizeChanged"
        properties.put(callback, "onSizeChanged")
    }

    /**
     * Two elements are equal only when they hold the very same callback instance. hashCode uses
     * the same callback, which keeps the two methods consistent.
     */
    override fun equals(other: Any?): Boolean =
        other === this || other is OnSizeChangedElement && callback === other.callback

    override fun hashCode(): Int = callback.hashCode()
}
