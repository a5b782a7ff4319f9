/*
 * Routes one observed value to a ConfigHandler call picked by kind: 0 expects a Configuration, 1
 * an Integer trim level, 2 a MultiWindowInfo, and any other kind a PictureInPictureInfo.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigObserver implements Consumer2 {
    /**
     * An obj of the wrong type for this kind throws ClassCastException at the cast.
     */
    public final int kind;
    public final ConfigHandler handler;

    public ConfigObserver(ConfigHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                Configuration configuration = (Configuration) obj;
                handler.onConfigurationChanged(false);
                return;
            }
            case 1:
                // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE
                if (((Integer) obj).intValue() == 80) {
                    // Any other trim level returns without a handler call.
                    handler.onTrimMemoryComplete(false);
                }
                return;
            case 2: {
                boolean active = ((MultiWindowInfo) obj).active;
                handler.onMultiWindowModeChanged(false);
                return;
            }
            default: {
                boolean active = ((PictureInPictureInfo) obj).active;
                handler.onPictureInPictureModeChanged(false);
                return;
            }
        }
    }
}
