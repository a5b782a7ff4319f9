/*
 * Declares nothing of its own; every member comes from Scheme2.
 */
package unnamed;

public interface Scheme extends Scheme2 {

}
