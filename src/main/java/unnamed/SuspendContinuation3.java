/*
 * Resume frame for SuspendFunctions.suspendCall: it stores the result, sets label's sign bit while
 * keeping the other bits, and calls suspendCall again with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends BaseContinuation {
    public Object result;

    public int label;

    public SuspendContinuation3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.suspendCall(null, null, this);
    }
}
