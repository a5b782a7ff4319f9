/*
 * Completes a future at most once with a value or an exception, dropping the tag, future and
 * fallback references once completion succeeds; finalize fails a still-pending future and runs the
 * fallback if neither setter was called.
 */
package unnamed;

public final class FutureCompleter {
    public Object tag;
    public uy future;
    public xi3 fallback;
    public boolean completed;

    public final void set(Object obj) {
        this.completed = true;
        uy safeFuture = this.future;
        if (safeFuture != null) {
            ty delegate = safeFuture.l;
            delegate.getClass();
            // Null in the slot is the expected "not yet set" value of the compare-and-set, so a
            // null result is stored as e1.q instead.
            Object value = obj == null ? e1.q : obj;
            if (e1.p.s(delegate, null, value)) {
                e1.d(delegate);
                this.tag = null;
                this.future = null;
                this.fallback = null;
            }
        }
    }

    public final void setException(Throwable th) {
        this.completed = true;
        uy safeFuture = this.future;
        if (safeFuture != null && safeFuture.l.j(th)) {
            this.tag = null;
            this.future = null;
            this.fallback = null;
        }
    }

    @Override
    public final void finalize() {
        uy safeFuture = this.future;
        if (safeFuture != null) {
            e1 delegate = safeFuture.l;
            // The failure message includes the tag so an abandoned completer can be traced.
            if (!delegate.isDone()) {
                delegate.j(new y0("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 1));
            }
        }
        if (!this.completed) {
            xi3 cancellation = this.fallback;
            if (cancellation != null) {
                cancellation.k(null);
            }
        }
    }
}
