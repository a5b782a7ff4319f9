/*
 * Holds two independent StateSlot instances, both created new for each holder.
 */
package unnamed;

public final class PairedStateHolder extends SpUnits {
    public final StateSlot leftState;
    public final StateSlot rightState;

    public PairedStateHolder() {
        this.leftState = new StateSlot();
        this.rightState = new StateSlot();
    }
}
