/*
 * Marker interface that extends Scheme2 and adds no members of its own.
 */
package unnamed;

public interface ActionFunction extends Scheme2 {
}
