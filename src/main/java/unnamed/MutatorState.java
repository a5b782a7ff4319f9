/*
 * Tracks whether a mutation is in progress through a pair of boolean state flags and runs mutation
 * blocks through a MutatorMutex. The state counts as active while either flag is true.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;

public final class MutatorState {
    public final DualFlagState isActiveState;
    public final MutatorMutex mutatorMutex;
    public Delegate job;

    public MutatorState(MutatorMutex mutatorMutex) {
        this.mutatorMutex = mutatorMutex;
        this.isActiveState = new DualFlagState(Boolean.FALSE);
    }

    public final boolean isActive() {
        DualFlagState state = this.isActiveState;
        return (Boolean) ((StateValue) state.firstFlag).getValue() ||
                (Boolean) ((StateValue) state.secondFlag).getValue();
    }

    public final Object mutate(MutatePriority priority, ContinuationFrame continuation) {
        ScopedSuspendLambda scopedBlock = new ScopedSuspendLambda(this, null, 1);
        MutateBlock mutateBlock = new MutateBlock(this, scopedBlock, priority, null, 2);
        Object result = this.mutatorMutex.mutate(priority, mutateBlock, continuation);
        // Follows the coroutine convention: the suspended marker passes through unchanged, and
        // completion is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Clears only the second flag; the first is left as it is.
     */
    public final void reset() {
        ((StateValue) this.isActiveState.secondFlag).setValue(Boolean.FALSE);
    }
}
