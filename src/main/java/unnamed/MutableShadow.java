/*
 * Mutable shadow description (blur radius, x/y offset and ARGB colour) that is scaled by a matrix,
 * faded by an alpha factor and then written onto a ShadowPaint. The copy constructor copies the
 * four values but not the scratch array, so a copy never shares the buffer that transform reuses.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public final class MutableShadow {
    public float radius;
    public float dx;
    public float dy;
    public int color;
    public float[] scratchVector;

    /**
     * Copies radius, offset and colour. The scratch vector starts null so that two shadows never
     * write into the same array.
     */
    public MutableShadow(MutableShadow mutableShadow) {
        this.radius = 0.0f;
        this.dx = 0.0f;
        this.dy = 0.0f;
        this.color = 0;
        this.radius = mutableShadow.radius;
        this.dx = mutableShadow.dx;
        this.dy = mutableShadow.dy;
        this.color = mutableShadow.color;
        this.scratchVector = null;
    }

    public MutableShadow() {
    }

    public final void applyToPaint(int i, ShadowPaint shadowPaint) {
        int alpha = Color.alpha(this.color);
        int normalized = FloatMath.normalize(i);
        Matrix sharedMatrix = Transforms.SHARED_MATRIX;
        // Multiplies the colour's alpha by the normalized input alpha. For example, colour alpha
        // 128 with normalized 128 gives 128/255 × 128/255 × 255 ≈ 64.25, which becomes 64.
        int shadowAlpha = (int) (alpha / 255.0f * normalized / 255.0f * 255.0f);
        // A combined alpha of zero clears the shadow layer instead of drawing an invisible shadow.
        if (shadowAlpha <= 0) {
            shadowPaint.clearShadowLayer();
            return;
        }
        int argb = Color.argb(shadowAlpha, Color.red(this.color), Color.green(this.color), Color.blue(this.color));
        // A radius of 0 would remove the paint's shadow layer, so the radius is raised to the
        // smallest positive float.
        shadowPaint.setShadowLayer(Math.max(this.radius, Float.MIN_VALUE), this.dx, this.dy, argb);
    }

    public final void setAlpha(int i) {
        int alpha = Color.alpha(this.color);
        // Scales the stored alpha in place and keeps RGB. For example, alpha 200 with normalized
        // 128 gives round(128 × 200 / 255) = 100.
        this.color = Color.argb(Math.round(FloatMath.normalize(i) * alpha / 255.0f), Color.red(this.color), Color.green(this.color), Color.blue(this.color));
    }

    public final void transform(Matrix matrix) {
        float[] fArr = this.scratchVector;
        // The two-element buffer is allocated on the first transform and reused after that.
        if (fArr == null) {
            fArr = new float[2];
            this.scratchVector = fArr;
        }
        fArr[0] = this.dx;
        fArr[1] = this.dy;
        // mapVectors ignores the matrix's translation, so the offset is rotated and scaled but
        // never shifted, and mapRadius scales the blur radius.
        matrix.mapVectors(fArr);
        float[] fArr2 = this.scratchVector;
        this.dx = fArr2[0];
        this.dy = fArr2[1];
        this.radius = matrix.mapRadius(this.radius);
    }
}
