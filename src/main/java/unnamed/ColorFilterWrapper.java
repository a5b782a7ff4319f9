/*
 * Base type that holds one platform ColorFilter, set once at construction.
 */
package unnamed;

import android.graphics.ColorFilter;

public abstract class ColorFilterWrapper {
    public final ColorFilter colorFilter;

    public ColorFilterWrapper(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }
}
