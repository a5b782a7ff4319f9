/*
 * Animatable value made of separate x and y dimensions. It is static only when both axes are, and
 * its animation combines the two per-axis animations in a SplitDimensionAnimation. It has no
 * keyframe list of its own, so getKeyframes always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final AnimatableDimension xValue;
    public final AnimatableDimension yValue;

    public AnimatableSplitDimensionPathValue(AnimatableDimension xValue, AnimatableDimension yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.xValue.isStatic() && this.yValue.isStatic();
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        return new SplitDimensionAnimation(this.xValue.createAnimation(), this.yValue.createAnimation());
    }
}
