/*
 * Adapts a two-argument call into a call to one of two composable functions, chosen by type, and
 * passes along the captured flag, handler and value.
 */
package unnamed;

public final class LambdaAdapter implements Function2 {
    public final int type;
    public final boolean flag;
    public final ActionCallback2 handler;
    public final int value;

    public LambdaAdapter(boolean flag, ActionCallback2 handler, int value, int type) {
        this.type = type;
        this.flag = flag;
        this.handler = handler;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Type 0 calls render and every other type calls StatusIndicator; both set bit 0 of value
        // before passing it to updateChangedFlags.
        switch (this.type) {
            case 0:
                ((Integer) flags).getClass();
                ComposableLambdaFactory.render(this.flag, this.handler, (Composer) composer,
                        ChangedFlags.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) flags).intValue();
                ConnectStatusKt.StatusIndicator(this.flag, this.handler, (Composer) composer,
                        ChangedFlags.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
        }
    }
}
