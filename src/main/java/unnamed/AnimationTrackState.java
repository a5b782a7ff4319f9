/*
 * Mutable record of one animation track's progress: its spec, elapsed and total nanoseconds, start
 * vector, initial velocity, current value and completion flag. toString lists all of these fields
 * for inspection.
 */
package unnamed;

public final class AnimationTrackState {
   public long animationSpecDuration;
   public long durationNanos;
   public FloatVector initialVelocity;
   public boolean isComplete;
   public long progressNanos;
   public AnimationSpecLike animationSpec;
   /**
    * start is created once with 0.0F and, being final, is never replaced.
    */
   public final FloatVector start = new FloatVector(0.0F);
   public float value;

   @Override
   public String toString() {
      return "progress nanos: " + this.progressNanos + ", animationSpec: " + this.animationSpec + ", isComplete: " + this.isComplete + ", value: " + this.value + ", start: " + this.start + ", initialVelocity: " + this.initialVelocity + ", durationNanos: " + this.durationNanos + ", animationSpecDuration: " + this.animationSpecDuration;
   }
}
