/*
 * Brush that paints one packed color: applyTo writes the color, with any extra alpha folded in,
 * into a paint handle. Equality and hashing use the color value, and lerp blends toward another
 * solid brush.
 */
package unnamed;

public final class SolidColorBrush extends PaintBrush implements Lerpable {
    public final long color;

    public SolidColorBrush(long color) {
        this.color = color;
    }

    @Override
    public void applyTo(float alpha, long size, PaintTarget target) {
        PaintHandle paint = (PaintHandle) target;
        // The paint's own alpha is reset to 1 and opacity is carried in the color instead: a color
        // alpha of 0.8 with alpha 0.5 gives 0.4. Any leftover shader is cleared afterwards.
        paint.setAlpha(1.0F);
        long color = this.color;
        long paintColor;
        if (alpha != 1.0F) {
            paintColor = ColorValue.copy(color, ColorValue.alpha(color) * alpha, 0.0F, 0.0F, 0.0F, 14);
        } else {
            paintColor = color;
        }

        paint.setColor(paintColor);
        if (paint.shader != null) {
            paint.setShader(null);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SolidColorBrush) {
                long otherColor = ((SolidColorBrush) other).color;
                int stable = ColorValue.STABLE;
                if (PackedLongs.equal(this.color, otherColor)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int stable = ColorValue.STABLE;
        return Long.hashCode(this.color);
    }

    @Override
    public Object lerp(Object other, float fraction) {
        // A null target blends against a brush of DEFAULT_COLOR, while a target that is not a
        // SolidColorBrush gives null.
        if (other == null) {
            int stable = ColorValue.STABLE;
            other = new SolidColorBrush(ColorValue.DEFAULT_COLOR);
        }
        if (other instanceof SolidColorBrush) {
            long otherColor = ((SolidColorBrush) other).color;
            return new SolidColorBrush(FloatRounding.lerpColor(this.color, otherColor, fraction));
        }
        return null;
    }

    @Override
    public String toString() {
        return StringJoins.concat3("SolidColor(value=", ColorValue.describe(this.color), ")");
    }
}
