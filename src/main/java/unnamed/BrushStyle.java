/*
 * Describes a text foreground painted with a shader brush at a given alpha. It exposes the brush
 * through getBrush and reports no solid color.
 */
package unnamed;

public final class BrushStyle implements TextForegroundStyle {

    public final ShaderBrush value;

    public final float alpha;

    public BrushStyle(ShaderBrush value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getColor() {
        int stable = ColorValue.stable;
        // Always reports the unspecified color, because the foreground comes from the brush.
        return ColorValue.UNSPECIFIED;
    }

    @Override
    public final Brush getBrush() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BrushStyle) {
            BrushStyle brushStyle = (BrushStyle) obj;
            // Float.compare treats two NaN alphas as equal and 0.0 and -0.0 as different, unlike
            // ==.
            if (this.value.equals(brushStyle.value) && Float.compare(this.alpha, brushStyle.alpha) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the alpha hash to 31 times the brush hash, using the same two fields that equals
        // compares.
        return Float.hashCode(this.alpha) + this.value.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ")";
    }
}
