/*
 * Wraps the first keyframe of a list and forwards its progress bounds, while remembering the last
 * progress value so that repeated values can be detected.
 */
package unnamed;

import java.util.List;

public final class KeyframeState implements KeyframeTracker {
    /**
     * Starts at -1, so the first setProgress call with any other value counts as a change.
     */
    public float lastProgress = -1.0f;
    public final Keyframe keyframe;

    public KeyframeState(List list) {
        this.keyframe = (Keyframe) list.get(0);
    }

    @Override // unnamed.KeyframeTracker
    public final boolean setProgress(float f) {
        if (this.lastProgress == f) {
            return true;
        }
        this.lastProgress = f;
        return false;
    }

    @Override // unnamed.KeyframeTracker
    public final Keyframe getKeyframe() {
        return this.keyframe;
    }

    @Override // unnamed.KeyframeTracker
    public final boolean isFinished(float f) {
        return !this.keyframe.hasNext();
    }

    @Override // unnamed.KeyframeTracker
    public final float getStartProgress() {
        return this.keyframe.getStartProgress();
    }

    @Override // unnamed.KeyframeTracker
    public final float getEndProgress() {
        return this.keyframe.getEndProgress();
    }

    @Override // unnamed.KeyframeTracker
    public final boolean isEmpty() {
        return false;
    }
}
