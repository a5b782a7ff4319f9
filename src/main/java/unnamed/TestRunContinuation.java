/*
 * Resume frame for TextInputSessionKt.runInputSession: it stores the result, sets label's sign bit
 * while keeping the other bits, and reenters runInputSession with itself.
 */
package unnamed;

public final class TestRunContinuation extends BaseContinuation {
    public Object result;

    public int label;

    public TestRunContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return TextInputSessionKt.runInputSession(null, null, this);
    }
}
