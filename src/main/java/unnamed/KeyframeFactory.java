/*
 * Abstract producer whose one method returns a KeyframeAnimation; each subclass decides what it
 * builds.
 */
package unnamed;

public abstract class KeyframeFactory {
    public abstract KeyframeAnimation create();
}
