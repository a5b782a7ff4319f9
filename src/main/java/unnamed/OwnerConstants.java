/*
 * Holds one shared PlayCoreLogger constant built with "NO_OWNER", 4 and false.
 */
package unnamed;

public abstract class OwnerConstants {

    public static final PlayCoreLogger NO_OWNER =
            new PlayCoreLogger("NO_OWNER", 4, false);

}
