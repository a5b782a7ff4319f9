/*
 * Holds a bitmap, an assets map and a density value in final fields, each set once by the
 * constructor.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapCacheEntry {
    public final Bitmap bitmap;
    public final Map assets;
    public final int density;

    public BitmapCacheEntry(Bitmap bitmap, Map assets, int density) {
        this.bitmap = bitmap;
        this.assets = assets;
        this.density = density;
    }
}
