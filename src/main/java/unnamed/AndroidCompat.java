/*
 * Static wrappers that read Android platform values: the full SDK version, a back event's frame
 * time in milliseconds, and the named Oklab color space.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.os.Build;
import android.window.BackEvent;

public abstract class AndroidCompat {
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT_FULL;
    }

    public static long getBackEventFrameTime(BackEvent backEvent) {
        return backEvent.getFrameTimeMillis();
    }

    public static ColorSpace.Named getOkLabColorSpace() {
        return ColorSpace.Named.OK_LAB;
    }
}
