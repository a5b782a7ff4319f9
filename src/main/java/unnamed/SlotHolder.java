/*
 * Pairs a fixed tracked scope with a slot index and a payload, both of which can change later.
 */
package unnamed;

public final class SlotHolder {
    public final TrackedScope scope;
    public int index;
    public Object payload;

    public SlotHolder(TrackedScope scope, int index, Object payload) {
        this.scope = scope;
        this.index = index;
        this.payload = payload;
    }
}
