/*
 * Resumption frame for a suspended PreferenceStore.getLong call; savedLong, result and label keep
 * its progress between suspensions.
 */
package unnamed;

public final class GetLongContinuation extends BaseContinuation {
    public long savedLong;
    public Object result;
    public int label;
    public final PreferenceStore store;

    public GetLongContinuation(PreferenceStore preferenceStore, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.store = preferenceStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as a resumption when getLong is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.store.getLong(null, 0L, this);
    }
}
