/*
 * Singleton MarkerBase subtype exposed through INSTANCE, and it declares no members of its own.
 */
package unnamed;

public final class EmptyMarker extends MarkerBase {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
