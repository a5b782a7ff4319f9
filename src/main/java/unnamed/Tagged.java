/*
 * Declares nothing of its own; every member comes from PairMatcher.
 */
package unnamed;

public interface Tagged extends PairMatcher {
}
