/*
 * Holds ten mutable fields, null until assigned: seven ServiceProvider markers named by position
 * and three TextRef references, with no behavior of its own.
 */
package unnamed;

public final class TextMarkerSet implements MarkerOwner, MarkerSource {
    public ServiceProvider bottomMarker;
    public ServiceProvider endMarker;
    public ServiceProvider leftMarker;
    public ServiceProvider middleMarker;
    public TextRef primaryRef;
    public TextRef secondaryRef;
    public ServiceProvider startMarker;
    public TextRef tertiaryRef;
    public ServiceProvider rightMarker;
    public ServiceProvider topMarker;
}
