/*
 * Adapts a flow collector to a send target. Each emitted value is sent, a suspension marker is
 * passed back unchanged, and any other result becomes Unit.
 */
package unnamed;

public final class CollectorAdapter implements FlowCollector {
    public final SendTarget target;

    public CollectorAdapter(ProducerTarget producer) {
        this.target = producer;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.target.send(continuation, value);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
