/*
 * Exposes DefaultsHolder.DEFAULT as a constant visible to every implementing type.
 */
package unnamed;

public interface Defaults {
    DefaultsHolder DEFAULT = DefaultsHolder.DEFAULT;
}
