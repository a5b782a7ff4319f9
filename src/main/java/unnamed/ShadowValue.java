/*
 * Immutable shadow value made of a packed colour, a packed offset and a blur radius. Colour and
 * offset are compared through their helper equality checks and blur radius with exact float
 * equality. hashCode and toString cover the same three fields.
 */
package unnamed;

public final class ShadowValue {
    public final long color;
    public final long offset;
    public final float blurRadius;

    public static final ShadowValue DEFAULT = new ShadowValue(ColorUtils.toColor(4278190080L), 0L, 0.0f);

    public ShadowValue(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowValue)) {
            return false;
        }
        ShadowValue shadowValue = (ShadowValue) obj;
        long otherColor = shadowValue.color;
        int colorMarker = ColorStop.COMPANION_MARKER;
        // blurRadius uses ==, so two shadows count as equal only when the radii match exactly as
        // floats.
        if (ColorComparator.equalsColor(this.color, otherColor) && Offset.isEqual(this.offset, shadowValue.offset) && this.blurRadius == shadowValue.blurRadius) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int colorMarker = ColorStop.COMPANION_MARKER;
        // Hash is combined as ((colour hash × 31) mixed with the offset through combineHash with
        // factor 31), plus the blur radius hash.
        return Float.hashCode(this.blurRadius) + Outlines.combineHash(this.offset, Long.hashCode(this.color) * 31, 31);
    }

    public final String toString() {
        return ComposeRestartHelper.buildString("Shadow(color=", ColorStop.describeColor(this.color), ", offset=", Offset.describeOffset(this.offset), ", blurRadius=").append(this.blurRadius).append(")").toString();
    }
}
