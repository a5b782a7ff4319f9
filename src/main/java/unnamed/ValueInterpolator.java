/*
 * Contract for computing a value for an InterpolationTarget at a given progress.
 */
package unnamed;

public interface ValueInterpolator {

    Object interpolate(InterpolationTarget target, float progress);

}
