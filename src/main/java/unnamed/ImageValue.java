/*
 * Pairs a bitmap with an extras map as a value object whose equality and hash use both fields.
 * hashCode dereferences both, so neither may be null.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class ImageValue {
    public final Bitmap bitmap;
    public final Map extras;

    public ImageValue(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageValue)) {
            return false;
        }
        ImageValue otherValue = (ImageValue) other;
        // Bitmaps are compared with equals and extras through ColorSpaceMatcher.areEqual.
        return this.bitmap.equals(otherValue.bitmap) && ColorSpaceMatcher.areEqual(this.extras, otherValue.extras);
    }

    @Override
    public final int hashCode() {
        // 31 times the bitmap hash plus the extras hash.
        return this.extras.hashCode() + (this.bitmap.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ")";
    }
}
