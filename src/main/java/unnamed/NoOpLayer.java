/*
 * An r61 whose c only calls L on the slots and ignores its other arguments; DEFAULT is built with
 * 0, 0 and 3.
 */
package unnamed;

public final class NoOpLayer extends r61 {
    public static final NoOpLayer DEFAULT = new NoOpLayer(0, 0, 3);

    public NoOpLayer(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void c(b60 applier, mi changes, g04 slots, lh3 rememberManager, bw2 errorContext) {
        slots.L();
    }
}
