/*
 * Pair whose default matches compares its two arguments, through equals, against getFirst and
 * getSecond.
 */
package unnamed;

public interface PairMatcher {
    Object getFirst();

    default boolean matches(Object a, Object b) {
        return a.equals(getFirst()) && b.equals(getSecond());
    }

    Object getSecond();
}
