/*
 * A shared singleton that hands a view to CanvasApi.disableForceDark.
 */
package unnamed;

import android.view.View;

public final class ViewHelper {

    public static final ViewHelper INSTANCE = new ViewHelper();

    public final void turnOffForceDark(View view) {
        CanvasApi.disableForceDark(view);
    }
}
