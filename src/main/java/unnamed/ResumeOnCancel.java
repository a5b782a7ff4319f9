/*
 * Cancellation handler that tries to resume a waiting continuation with the stored value through a
 * compare-and-set on the frame. If the first attempt fails, it reports a ContinuationError to the
 * frame's state and tries once more. If the second attempt also fails, it resumes the dispatcher
 * with the result computed from the frame and value.
 */
package unnamed;

public final class ResumeOnCancel extends CancelHandler {
    public final ContinuationImpl dispatcher;
    public final ContinuationState frame;
    public final ChildHandle continuation;
    public final Object value;

    public ResumeOnCancel(ContinuationImpl continuationImpl, ContinuationState continuationState, ChildHandle childHandle, Object obj) {
        this.dispatcher = continuationImpl;
        this.frame = continuationState;
        this.continuation = childHandle;
        this.value = obj;
    }

    @Override // unnamed.CancelHandler
    public final boolean isCancellable() {
        return false;
    }

    @Override // unnamed.CancelHandler
    public final void onCancellation(Throwable cause) {
        ChildHandle childHandle = this.continuation;
        ChildHandle unwrapContinuation = ContinuationImpl.unwrapContinuation(childHandle);
        ContinuationImpl continuationImpl = this.dispatcher;
        ContinuationState continuationState = this.frame;
        Object obj = this.value;
        // An attempt fails when the handle unwraps to null or the compare-and-set loses, and
        // either case moves on to the error report and retry.
        if (unwrapContinuation == null || !continuationImpl.resumeMutexCas(continuationState, unwrapContinuation, obj)) {
            continuationState.state.report(new ContinuationError(2), 2);
            ChildHandle unwrapContinuation2 = ContinuationImpl.unwrapContinuation(childHandle);
            if (unwrapContinuation2 == null || !continuationImpl.resumeMutexCas(continuationState, unwrapContinuation2, obj)) {
                // Last resort: the result is computed from the frame and value and the dispatcher
                // is resumed directly.
                continuationImpl.resume(continuationImpl.getResult(continuationState, obj));
            }
        }
    }
}
