/*
 * Two states, Shown and Hidden, with ordinals 0 and 1.
 */
package unnamed;

public enum Visibility {
    Shown,
    Hidden
}
