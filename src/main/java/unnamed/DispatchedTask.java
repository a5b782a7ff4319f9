/*
 * Runs one dispatched continuation step. run installs the coroutine's thread context, takes the
 * state from the subclass, resumes the continuation with a cancellation, a failure or a success,
 * and then restores the context. Subclasses supply takeState and getDelegate, which run casts to
 * DispatchedContinuation. They can override exceptionOf and getSuccessfulResult to read the state
 * differently. Errors that escape the step go to the context's exception handler.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask extends SchedulerTask {
    public int mode;

    public DispatchedTask(int i) {
        super(0L, false);
        this.mode = i;
    }

    public void onCancellation(CancellationException cause) {
    }

    public abstract Continuation getDelegate();

    public Throwable exceptionOf(Object state) {
        // Only CompletedExceptionally states count as failures; any other state, null included,
        // yields null.
        CompletedExceptionally failure = state instanceof CompletedExceptionally ? (CompletedExceptionally) state : null;
        if (failure != null) {
            return failure.cause;
        }
        return null;
    }

    public Object getSuccessfulResult(Object result) {
        return result;
    }

    public final void handleFatalException(Throwable exception) {
        FatalCoroutineError error = new FatalCoroutineError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
        ExceptionHandling.handleCoroutineException(getDelegate().getContext(), error);
    }

    public abstract Object takeState();

    @Override
    public final void run() {
        try {
            // Lets the checked dispatch failure be caught below.
            if (false) {
                throw (DispatchFailure) null;
            }
            DispatchedContinuation dispatched = (DispatchedContinuation) getDelegate();
            Continuation continuation = dispatched.continuation;
            Object threadState = dispatched.threadState;
            CoroutineContextLike context = continuation.getContext();
            Object oldValue = ThreadContextSupport.updateThreadContext(context, threadState);
            Marker noThreadElements = ThreadContextSupport.NO_THREAD_ELEMENTS;
            Job job = null;
            ThreadContextCompletion completion;
            // A completion is set up only when a thread context element was actually installed.
            if (oldValue != noThreadElements) {
                completion = CompletionSupport.updateUndispatchedCompletion(continuation, context, oldValue);
            } else {
                completion = null;
            }
            try {
                CoroutineContextLike jobContext = continuation.getContext();
                Object state = takeState();
                Throwable exception = exceptionOf(state);
                // The job is looked up only for a successful state, so a failed state always
                // resumes with its own exception.
                if (exception == null) {
                    int resumeMode = this.mode;
                    // Only cancellable modes check the job.
                    if (resumeMode == 1 || resumeMode == 2) {
                        job = (Job) jobContext.get(ContextKeys.JOB);
                    }
                }
                // A job that is no longer active wins over the taken state. onCancellation sees
                // the job's cancellation exception first, and then the continuation resumes with
                // it as a failure.
                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    onCancellation(cause);
                    continuation.resumeWith(ResultFailures.createFailure(cause));
                } else if (exception != null) {
                    continuation.resumeWith(new ResultFailure(exception));
                } else {
                    continuation.resumeWith(getSuccessfulResult(state));
                }
            } catch (Throwable e) {
                // The context is also restored on the throwing path, unless the completion's
                // clearThreadContext returns false. The error then reaches the Throwable handler
                // below.
                if (completion == null || completion.clearThreadContext()) {
                    ThreadContextSupport.restoreThreadContext(context, oldValue);
                }
                throw e;
            }
            if (completion == null || completion.clearThreadContext()) {
                ThreadContextSupport.restoreThreadContext(context, oldValue);
                return;
            }
        } catch (DispatchFailure failure) {
            ExceptionHandling.handleCoroutineException(getDelegate().getContext(), failure.cause);
        } catch (Throwable e) {
            handleFatalException(e);
        }
    }
}
