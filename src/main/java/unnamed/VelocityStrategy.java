/*
 * Two constants, Lsq2 and Impulse, that name a velocity strategy.
 */
package unnamed;

public enum VelocityStrategy {
    Lsq2,
    Impulse
}
