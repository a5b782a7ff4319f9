/*
 * Wraps another VectorizedSpec so that it starts after a fixed delay in nanoseconds. Before the
 * delay ends, value and velocity stay at the initial ones. After that, the base spec is asked with
 * the play time moved back by the delay. Equality and hashing combine the base with the delay, and
 * isInfinite follows the base.
 */
package unnamed;

public final class DelayedEasing implements VectorizedSpec {
    public final VectorizedSpec base;
    public final long delayNanos;

    public DelayedEasing(VectorizedSpec base, long delayNanos) {
        this.base = base;
        this.delayNanos = delayNanos;
    }

    @Override
    public final boolean equals(Object other_o) {
        if (!(other_o instanceof DelayedEasing)) {
            return false;
        }
        DelayedEasing delay_easing = (DelayedEasing) other_o;
        return (delay_easing.delayNanos == this.delayNanos) && ColorSpaceMatcher.areEqual(delay_easing.base, this.base);
    }

    @Override
    public final long getDurationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // Total length grows by exactly the delay, e.g. a 300 ns base with a 100 ns delay lasts
        // 400 ns.
        return this.base.getDurationNanos(initialValue, targetValue, initialVelocity) + this.delayNanos;
    }

    @Override
    public final AnimVector getValueFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        long delay = this.delayNanos;
        // With a delay of 100, play time 50 returns initialValue unchanged, while 250 evaluates
        // the base at 150.
        if (playTimeNanos < delay) {
            return initialValue;
        }
        return this.base.getValueFromNanos(playTimeNanos - delay, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final AnimVector getVelocityFromNanos(long playtime_nanos, AnimVector initial_value, AnimVector target_value, AnimVector initial_velocity) {
        long delay 
            = this.delayNanos;
        if (playtime_nanos < delay) {
            // Velocity before the delay is the initial velocity passed in, not zero.
            return initial_velocity;
        }

        long delayed_playtime = playtime_nanos - delay;
        return this.base.getVelocityFromNanos(delayed_playtime, initial_value, target_value, initial_velocity);
    }

    @Override
    public final int hashCode() {
        int result = this.base.hashCode() * 31;
        return Long.hashCode(this.delayNanos) + result;
    }

    @Override
    public final boolean isInfinite() {
        VectorizedSpec base = this.base;
        return base.isInfinite();
    }
}
