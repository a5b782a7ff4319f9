/*
 * Reports which event types it handles or dispatches, and builds callback flows.
 */
package unnamed;

public interface EventHandler {
    boolean canHandle(EventType eventType);

    CallbackFlowBuilder createHandler(HandlerSpec handler);

    boolean canDispatch(EventType eventType);
}
