/*
 * Holds two shared instances: a DEFAULT Placeholders and an UNSET tv4.
 */
package unnamed;

public final class Placeholders {
    public static final Placeholders DEFAULT = new Placeholders();
    public static final tv4 UNSET = new tv4();
}
