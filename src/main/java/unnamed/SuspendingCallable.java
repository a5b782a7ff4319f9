/*
 * Runs a call either directly or as a suspension. Kind 0 returns what the source produces; any
 * other kind treats that result as a cancellable task and waits on it through the continuation
 * passed as the last argument.
 */
package unnamed;

public final class SuspendingCallable extends BaseSuspendingCallable {
    public final int kind;
    public final CallableSource source;

    public SuspendingCallable(Scope scope, Lifecycle lifecycle, Registry registry, CallableSource source, int kind) {super(scope, lifecycle, registry); this.kind = kind; this.source = source;}

    @Override
    public final Object execute(ExecutionContext context, Object[] arguments) {
        // Kind 0 ignores the arguments entirely.
        if (kind == 0) return source.call(context);
        CancellableTask task = (CancellableTask) source.call(context);
        Continuation cont = (Continuation) arguments[arguments.length - 1];
        try {
            Continuation intercepted = FloatRounding.intercepted(cont);
            Delegate delegate = new Delegate(1, intercepted);
            delegate.initCancellability();
            // The delegate is made cancellable and linked to the task both ways: a cancel listener
            // built from the task and a completion listener for the delegate; getResult then
            // returns the value or the suspension marker.
            delegate.invokeOnCancellation(new CancelListener(task, 2));
            task.addCallback(new CompletionListener(delegate, 2));
            Object result = delegate.getResult();
            return result;
        } catch (Exception e) {
            // Failures are delivered to the continuation instead of being thrown, and the call
            // reports itself as suspended.
            CoroutineUtils.resumeWithException(e, cont);
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
