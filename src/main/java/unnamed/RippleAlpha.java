/*
 * Immutable group of four alpha values for the dragged, focused, hovered and pressed states,
 * compared field by field.
 */
package unnamed;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float f, float f2, float f3, float f4) {
        this.draggedAlpha = f;
        this.focusedAlpha = f2;
        this.hoveredAlpha = f3;
        this.pressedAlpha = f4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha rippleAlpha = (RippleAlpha) obj;
        float f = rippleAlpha.draggedAlpha;
        // Compares each field with float ==, so a NaN field never matches another instance's NaN.
        if (this.draggedAlpha == f && this.focusedAlpha == rippleAlpha.focusedAlpha && this.hoveredAlpha == rippleAlpha.hoveredAlpha && this.pressedAlpha == rippleAlpha.pressedAlpha) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from the dragged hash times 31, folds in focused and hovered through hashCombine
        // with factor 31, then adds the pressed hash.
        return Float.hashCode(this.pressedAlpha) + StringFormat.hashCombine(this.hoveredAlpha, StringFormat.hashCombine(this.focusedAlpha, Float.hashCode(this.draggedAlpha) * 31, 31), 31);
    }

    public final String toString() {
        // Renders as RippleAlpha(draggedAlpha=..., focusedAlpha=..., hoveredAlpha=...,
        // pressedAlpha=...), with beginString building the part up to hoveredAlpha.
        return StringFormat.beginString("RippleAlpha(draggedAlpha=", this.draggedAlpha, ", focusedAlpha=", this.focusedAlpha, ", hoveredAlpha=").append(this.hoveredAlpha).append(", pressedAlpha=").append(this.pressedAlpha).append(")").toString();
    }
}
