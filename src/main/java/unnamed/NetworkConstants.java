/*
 * Holds a shared default Constant built with the argument 1.
 */
package unnamed;

public abstract class NetworkConstants {
	public static final Constant DEFAULT_CONSTANT = new Constant(1);
}
