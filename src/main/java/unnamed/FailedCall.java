/*
 * A connection plan that has already failed. It is never ready, and both failure getters return
 * the same PlanResult built from the throwable. retry, call and cancel all throw
 * IllegalStateException.
 */
package unnamed;

public final class FailedCall implements ConnectionPlan {
    public final PlanResult failureState;

    public FailedCall(Throwable failureState) {
        // The PlanResult also refers back to this plan.
        this.failureState = new PlanResult(this, failureState, 2);
    }

    @Override
    public final ConnectionPlan retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final ActiveConnection call() {
        throw new IllegalStateException("unexpected call");
    }

    @Override
    public final PlanResult getFailureState() {
        return this.failureState;
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final PlanResult getFailureHolder() {
        return this.failureState;
    }

    @Override
    public final boolean isReady() {
        return false;
    }
}
