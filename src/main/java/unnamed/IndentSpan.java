/*
 * Draws a leading-margin marker beside the first line of a spanned paragraph and reports the
 * indent that marker needs. The constructor precomputes leadingPx from the x offset plus an extra
 * width, and extraMargin from a target width minus leadingPx. getLeadingMargin turns a negative
 * extraMargin into the indent. drawLeadingMargin places the drawing, which MarginDrawAction
 * performs, relative to leadingPx and the vertical middle of the line.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class IndentSpan implements LeadingMarginSpan {
    public final int extraMargin;
    public final int leadingPx;
    public final float offsetX;
    public final float offsetY;
    public final Density layoutStyle;

    public IndentSpan(float f, float f2, float f3, Density density, float f4) {
        this.offsetX = f;
        this.offsetY = f2;
        this.layoutStyle = density;
        this.leadingPx = FloatRounding.round(f + f3);
        // Example: if f4 rounds to 8 and leadingPx is 10, extraMargin is -2 and getLeadingMargin
        // reports 2; any non-negative value reports 0.
        this.extraMargin = FloatRounding.round(f4) - this.leadingPx;
    }

    @Override // android.text.style.LeadingMarginSpan
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int i6, int i7, boolean z, Layout layout) {
        if (canvas != null) {
            // Vertical centre of the line, midway between its top and bottom.
            float f = (i3 + i5) / 2.0f;
            // The start x is shifted left by leadingPx and clamped to 0.
            int i8 = i - this.leadingPx;
            if (i8 < 0) {
                i8 = 0;
            }
            // Only the line where this span begins draws the marker, so a multi-line paragraph
            // gets one marker; a null paint skips drawing.
            if (((Spanned) charSequence).getSpanStart(this) != i6 || paint == null) {
                return;
            }
            Paint.Style style = paint.getStyle();
            // The paint is shared with the text, so its style is switched to FILL for the marker
            // and restored afterwards.
            paint.setStyle(Paint.Style.FILL);
            // offsets packed into one long: x in the high 32 bits, y in the low 32 bits
            MarginDrawAction drawAction = new MarginDrawAction(this, (((long) Float.floatToRawIntBits(this.offsetX)) << 32) | (Float.floatToRawIntBits(this.offsetY) & 4294967295L), i2, canvas, paint, i8, f);
            Float f2 = null;
            if (!Float.isNaN(Float.NaN)) {
                f2 = Float.valueOf(paint.getAlpha());
                paint.setAlpha((int) ((float) Math.rint(Double.NaN)));
            }
            drawAction.invoke();
            if (f2 != null) {
                paint.setAlpha(f2.intValue());
            }
            paint.setStyle(style);
        }
    }

    @Override // android.text.style.LeadingMarginSpan
    public final int getLeadingMargin(boolean z) {
        int i = this.extraMargin;
        if (i >= 0) {
            return 0;
        }
        return Math.abs(i);
    }
}
