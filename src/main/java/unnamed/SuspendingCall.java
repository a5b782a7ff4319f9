/*
 * Continuation state for CoroutineHost.process. Resuming stores the result, sets the top bit of
 * label, and calls process again with this object.
 */
package unnamed;

public final class SuspendingCall extends hg0 {
    public v53 flowCollector;
    public String key;
    public String[] keys;
    public int index;
    public int count;
    public int i;
    public Object result;
    public int label;
    public final CoroutineHost host;

    public SuspendingCall(CoroutineHost coroutineHost, hg0 continuation) {
        super(continuation);
        this.host = coroutineHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.host.process(null, 0, this);
    }
}
