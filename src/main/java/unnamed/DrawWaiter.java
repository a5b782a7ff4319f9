/*
 * A pre-draw listener that holds back a view's frames until a splash controller's hold condition
 * clears. With mode 0 it reads the condition from the controller, and with any other mode it reads
 * it from the controller as a ModernSplashController.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawWaiter implements ViewTreeObserver.OnPreDrawListener {

    public final int mode;
    public final SplashController controller;
    public final View view;

    public DrawWaiter(SplashController splashController, View view, int i) {
        this.mode = i;
        this.controller = splashController;
        this.view = view;
    }

    // Blocks drawing while the condition holds, then stops listening
    @Override
    public final boolean onPreDraw() {
        int i = this.mode;
        View view = this.view;
        SplashController splashController = this.controller;
        switch (i) {
            case 0:
                if (!((HoldCondition) splashController.condition).shouldHold()) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
                // Returning false cancels this frame, so the view stays undrawn and the check
                // repeats on the next pre-draw pass.
                return false;
            default:
                // Any nonzero mode casts the controller, so it must be a ModernSplashController.
                if (!((HoldCondition) ((ModernSplashController) splashController).modernCondition).shouldHold()) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
                return false;
        }
    }
}
