/*
 * A continuation object for IndexedLoader.load. Resuming stores the incoming value in outcome,
 * marks resumeLabel and calls load again with index 0 and this object.
 */
package unnamed;

public final class SuspendInvoker extends BaseContinuation {

    public int resumeLabel;
    public Object outcome;
    public final IndexedLoader loader;

    public SuspendInvoker(IndexedLoader indexedLoader, ContinuationRef continuation) {
        super(continuation);
        this.loader = indexedLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.outcome = obj;
        // sign bit marks a resumed call
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.loader.load(0, this);
    }
}
