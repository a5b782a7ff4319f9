/*
 * Immutable record of a label with count, offset and flags; the two constructors take the label in
 * different positions.
 */
package unnamed;

public final class ServerSpec {
    public final String label;
    public final int count;
    public final int offset;
    public final int flags;

    public ServerSpec(int count, int offset, int flags, String label) {
        this.label = label;
        this.count = count;
        this.offset = offset;
        this.flags = flags;
    }

    /**
     * Sets flags to -1 for callers that give only label, count and offset.
     */
    public ServerSpec(String label, int count, int offset) {
        this.label = label;
        this.count = count;
        this.offset = offset;
        this.flags = -1;
    }
}
