/*
 * Creates one state flow at construction and exposes it as a final field.
 */
package unnamed;

public final class FlowHolder {
    public final sw3 stateFlow;

    public FlowHolder() {
        sw3 flow = tw3.a(0, 7, null);
        this.stateFlow = flow;
    }
}
