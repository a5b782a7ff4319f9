/*
 * Turns an overall progress value into an animated value taken from a set of keyframes.
 * setProgress clamps the input to the keyframes' start and end, reading those bounds once and
 * caching them. It stores the new progress and calls every listener only when keyframes.isFinished
 * returns true for it. getValue converts the stored progress into a fraction within the current
 * keyframe and reuses currentValue when keyframes.setProgress returns true and hasValueChanged is
 * false. Otherwise the subclass computes the value, through the split x/y path when the keyframe
 * has both interpolators.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation {
    public final ArrayList<AnimationUpdateListener> listeners = new ArrayList<>(1);
    public boolean isDiscrete = false;
    public final Keyframes keyframes;
    public float progress = 0.0f;
    public Object currentValue = null;
    /**
     * A value of -1 means the bound has not yet been read from keyframes; setProgress fills it on
     * first use, and it is never refreshed afterwards.
     */
    public float startProgress = -1.0f;
    public float endProgress = -1.0f;

    public BaseKeyframeAnimation(List list) {
        // Picks the holder by list size: an empty list gets Alignment2(25), a single keyframe gets
        // KeyframeState, and two or more get MultiKeyframes.
        keyframes = list.isEmpty()
                ? new Alignment2(25)
                : list.size() == 1
                ? new KeyframeState(list)
                : new MultiKeyframes(list);
    }

    public final void addUpdateListener(AnimationUpdateListener animationUpdateListener) {
        listeners.add(animationUpdateListener);
    }

    public Object getValue() {
        float linearCurrentKeyframeProgress = getLinearCurrentKeyframeProgress();
        // The cached value is reused only when both conditions hold, so a subclass that overrides
        // hasValueChanged to return true forces a fresh value on every call.
        if (keyframes.setProgress(linearCurrentKeyframeProgress) && !hasValueChanged()) {
            return currentValue;
        }
        Keyframe keyframe = keyframes.getKeyframe();
        currentValue = keyframe.xInterpolator != null && keyframe.yInterpolator != null
                ? getValueForSplitDimensions(
                keyframe,
                linearCurrentKeyframeProgress,
                keyframe.xInterpolator.getInterpolation(linearCurrentKeyframeProgress),
                keyframe.yInterpolator.getInterpolation(linearCurrentKeyframeProgress))
                : getValueForKeyframe(keyframe, getInterpolatedCurrentKeyframeProgress());
        return currentValue;
    }

    public boolean hasValueChanged() {
        return false;
    }

    public final float getLinearCurrentKeyframeProgress() {
        // Discrete animations always report the start of the keyframe, so their value never moves
        // between keyframes.
        if (isDiscrete) {
            return 0.0f;
        }
        Keyframe keyframe = keyframes.getKeyframe();
        // Example: progress 0.5 in a keyframe from 0.4 to 0.6 gives (0.5 - 0.4) / 0.2 = 0.5; a
        // static keyframe yields 0 without dividing.
        return keyframe.isStatic() ? 0.0f : (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public final float getInterpolatedCurrentKeyframeProgress() {
        Keyframe keyframe = keyframes.getKeyframe();
        // Without an interpolator the eased fraction is 0, so the subclass is asked for the
        // keyframe's starting value.
        return (keyframe == null || keyframe.isStatic() || keyframe.interpolator == null)
                ? 0.0f
                : keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    public void setProgress(float f) {
        // With no keyframes the progress is left as it is and no listener is called.
        if (keyframes.isEmpty()) {
            return;
        }
        float f2 = startProgress;
        if (f2 == -1.0f) {
            f2 = keyframes.getStartProgress();
            startProgress = f2;
        }
        // Example: with a start of 0.2, an input of 0.1 is raised to 0.2, and with an end of 0.8,
        // an input of 0.9 is lowered to 0.8.
        if (f < f2) {
            float f3 = startProgress;
            if (f3 == -1.0f) {
                f3 = keyframes.getStartProgress();
                startProgress = f3;
            }
            f = f3;
        } else {
            float f4 = endProgress;
            if (f4 == -1.0f) {
                f4 = keyframes.getEndProgress();
                endProgress = f4;
            }
            if (f > f4) {
                float f5 = endProgress;
                if (f5 == -1.0f) {
                    f5 = keyframes.getEndProgress();
                    endProgress = f5;
                }
                f = f5;
            }
        }
        // An unchanged progress returns early and does not notify listeners.
        if (f == progress) {
            return;
        }
        progress = f;
        if (!keyframes.isFinished(f)) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public abstract Object getValueForKeyframe(Keyframe keyframe, float f);

    /**
     * The default throws, so any subclass whose keyframes carry both x and y interpolators must
     * override this method.
     */
    public Object getValueForSplitDimensions(Keyframe keyframe, float f, float f2, float f3) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }
}
