/*
 * Wraps a Throwable as a failure result. The static initializer builds one instance with a fixed
 * message when the class loads.
 */
package unnamed;

public final class FailureResult2 {
    public final Throwable failure;

    static {
        new FailureResult2(new TaggedException("Failure occurred while trying to finish a future.", 2));
    }

    public FailureResult2(Throwable failure) {
        boolean traceEnabled = FutureSupport.traceEnabled;
        this.failure = failure;
    }
}
