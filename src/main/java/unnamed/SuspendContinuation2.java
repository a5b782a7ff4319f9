/*
 * Continuation object passed to ColorSpaceMatcher.awaitResult, with fields for a state word, the
 * resumed result and two context and result pairs.
 */
package unnamed;

public final class SuspendContinuation2 extends BaseContinuation {
    public int state;
    public Object result;
    public CoroutineContextLike first;
    public Object firstResult;
    public CoroutineContextLike second;
    public Object secondResult;

    public SuspendContinuation2(ContinuationRef parent) {
        super(parent);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the top bit of state, then re-enters awaitResult with null
        // arguments and this continuation.
        this.state |= 0x80000000;
        return ColorSpaceMatcher.awaitResult(null, null, null, null, this);
    }
}
