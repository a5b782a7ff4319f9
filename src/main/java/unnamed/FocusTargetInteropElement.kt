/*
 * Supplies a stateless singleton modifier element that creates a focusTargetInterop node and never
 * updates it.
 */
package unnamed

private object FocusTargetInteropElement : ModifierNodeElement<FocusTargetInteropNode>() {
    override fun create() = FocusTargetInteropNode()
    override fun update(node: FocusTargetInteropNode) = Unit
    override fun equals(other: Any?) = other === this
    override fun hashCode() = 1019320052
    override fun InspectorInfo.inspectableProperties() {
        name = "focusTargetInterop"
    }
}
