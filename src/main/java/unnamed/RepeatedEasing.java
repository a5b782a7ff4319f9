/*
 * Turns a finite DurationVectorAnimation into an endless one. Each play time is shifted by
 * delayNanos and folded into one period of the base, and the base computes value or velocity at
 * that point. getDurationNanos returns Long.MAX_VALUE and isInfinite returns true.
 */
package unnamed;

public final class RepeatedEasing implements VectorAnimation {
    public final DurationVectorAnimation baseEasing;
    public final long delayNanos;
    public final long periodNanos;
    public final RepeatBehavior repeatMode;

    public RepeatedEasing(DurationVectorAnimation vectorizedAnimationSpec, RepeatBehavior repeatMode, long j) {
        this.baseEasing = vectorizedAnimationSpec;
        this.repeatMode = repeatMode;
        // The period covers the base's own delay plus its duration, in nanoseconds; e.g. 100 + 400
        // ms gives 500000000.
        this.periodNanos = ((long) (vectorizedAnimationSpec.getDelayMillis() + vectorizedAnimationSpec.getDurationMillis())) * 1000000;
        this.delayNanos = j * 1000000;
    }

    public final long toRepeatedPlayTime(long j) {
        long j2 = this.delayNanos;
        // Shifted times at or below zero map to the start. With a 1 s period and no delay, 2.3 s
        // is iteration 2, which is even, and gives 0.3 s. 1.3 s is iteration 1, and outside
        // Restart it runs backward to 2.0 - 1.3 = 0.7 s. A zero period makes the division throw
        // ArithmeticException.
        if (j + j2 <= 0) {
            return 0;
        }
        long j3 = j + j2;
        long j4 = this.periodNanos;
        long j5 = j3 / j4;
        return (this.repeatMode == RepeatBehavior.Restart || j5 % ((long) 2) == 0) ? j3 - (j5 * j4) : ((j5 + 1) * j4) - j3;
    }

    @Override
    public final long getDurationNanos(AnimVector animationVector, AnimVector animationVector2, AnimVector animationVector3) {
        return Long.MAX_VALUE;
    }

    public final AnimVector getDelayedStartValue(long j, AnimVector animationVector, AnimVector animationVector2, AnimVector animationVector3) {
        long j2 = this.delayNanos;
        long j3 = this.periodNanos;
        // After the first pass, the third vector given to the base is replaced by the base's
        // velocity at period minus delayNanos, computed from the caller's vectors in their
        // original order.
        if (j + j2 > j3) {
            return this.baseEasing.getVelocityFromNanos(j3 - j2, animationVector, animationVector3, animationVector2);
        }
        return animationVector2;
    }

    @Override
    public final AnimVector getValueFromNanos(long j, AnimVector animationVector, AnimVector animationVector2, AnimVector animationVector3) {
        long repeatedPlayTime = toRepeatedPlayTime(j);
        AnimVector delayedStartValue = getDelayedStartValue(j, animationVector, animationVector3, animationVector2);
        return this.baseEasing.getValueFromNanos(repeatedPlayTime, animationVector, animationVector2, delayedStartValue);
    }

    @Override
    public final AnimVector getVelocityFromNanos(long j, AnimVector animationVector, AnimVector animationVector2, AnimVector animationVector3) {
        long repeatedPlayTime = toRepeatedPlayTime(j);
        AnimVector delayedStartValue = getDelayedStartValue(j, animationVector, animationVector3, animationVector2);
        return this.baseEasing.getVelocityFromNanos(repeatedPlayTime, animationVector, animationVector2, delayedStartValue);
    }

    @Override
    public final boolean isInfinite() {
        return true;
    }
}
