/*
 * Marker interface that only adds the NodeMarker supertype and declares no members.
 */
package unnamed;

public interface BaseNode extends NodeMarker {
}
