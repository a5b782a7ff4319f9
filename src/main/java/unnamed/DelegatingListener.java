/*
 * Forwards every onEvent call to delegate.handleEvent, with the handle and event type unchanged.
 */
package unnamed;

public final class DelegatingListener implements EventListener {
    public final Delegate delegate;

    public DelegatingListener(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(Handle handle, int eventType) {
        delegate.handleEvent(handle, eventType);
    }
}
