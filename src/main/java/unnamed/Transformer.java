/*
 * Declares a single function that maps an input object to a result.
 */
package unnamed;

public interface Transformer {
    Object apply(Object input);
}
