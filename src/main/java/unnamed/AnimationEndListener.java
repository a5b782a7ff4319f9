/*
 * When a view animation ends, sets the owner's controller progress to 1.0 and then passes the
 * owner and the view to AnimationHelper.onFinished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimationOwner owner;
    public final View view;

    public AnimationEndListener(AnimationOwner owner, View view) {
        super();
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimationOwner animationOwner = this.owner;
        // Progress is forced to full before the finish handler runs, so that handler sees the
        // completed state even when the animator was cancelled short of its end.
        animationOwner.controller.setProgress(1.0f);
        AnimationHelper.onFinished(animationOwner, view);
    }
}
