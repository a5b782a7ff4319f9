/*
 * Each dispatch calls sink.emit(0), whatever Event it receives.
 */
package unnamed;

public final class EventForwarder {
    public final ContentColor sink;

    public EventForwarder(ContentColor sink) {
        this.sink = sink;
    }

    public final void dispatch(Event event) {
        sink.emit(0);
    }
}
