/*
 * Static wrappers over Android text and font APIs: they shape a single space with a Paint, read
 * the glyph count and first font of the result, copy a Font into a builder, and let a StrictMode
 * VM policy permit unsafe intent launches.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.os.StrictMode;

public abstract class FontTextUtils {
    public static PositionedGlyphs shapeSpace(Paint paint) {
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static int glyphCount(PositionedGlyphs positionedGlyphs) {
        return positionedGlyphs.glyphCount();
    }

    public static Font firstFont(PositionedGlyphs positionedGlyphs) {
        // Index 0 is only valid when glyphCount reports at least one glyph.
        Font font = positionedGlyphs.getFont(0);
        return font;
    }

    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch = builder.permitUnsafeIntentLaunch();
        return permitUnsafeIntentLaunch;
    }
}
