/*
 * Declares nothing of its own; every member comes from Base2.
 */
package unnamed;

public interface Base extends Base2 {
}
