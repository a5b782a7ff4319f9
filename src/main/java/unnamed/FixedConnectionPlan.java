/*
 * Represents a plan whose route is already connected: it reports itself ready and returns its
 * route, while every other operation throws IllegalStateException.
 */
package unnamed;

public final class FixedConnectionPlan implements ConnectionPlan {
    public final Route route;

    public FixedConnectionPlan(Route route) {
        this.route = route;
    }

    @Override // unnamed.ConnectionPlan
    public final boolean isReady() {
        return true;
    }

    /**
     * Since isReady always returns true, a caller that checks it first has no reason to call
     * retry, connect, connectSocket or cancel, and each of these throws if called.
     */
    @Override // unnamed.ConnectionPlan
    public final ConnectionPlan retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override // unnamed.ConnectionPlan
    public final Connection connect() {
        throw new IllegalStateException("already connected");
    }

    @Override // unnamed.ConnectionPlan
    public final Connection connectSocket() {
        throw new IllegalStateException("already connected");
    }

    @Override // unnamed.ConnectionPlan
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override // unnamed.ConnectionPlan
    public final Route route() {
        return this.route;
    }
}
