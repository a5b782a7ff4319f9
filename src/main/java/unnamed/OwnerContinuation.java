/*
 * Saved state for a suspended PreferenceStore.putStringSet call. On resume it stores the result,
 * sets the sign bit of label, and calls putStringSet again with null arguments and itself, so that
 * call can pick up from this state.
 */
package unnamed;

public final class OwnerContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final PreferenceStore preferenceStore;

    public OwnerContinuation(PreferenceStore preferenceStore, BaseContinuation continuation) {
        super(continuation);
        this.preferenceStore = preferenceStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return preferenceStore.putStringSet(null, null, this);
    }
}
