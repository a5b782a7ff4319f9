/*
 * Contract for a cloneable task that can be cancelled, run-checked, timed and given completion
 * callbacks.
 */
package unnamed;

public interface CancellableTask extends Cloneable {
    public abstract void cancel();

    CancellableTask clone();

    void addCallback(CompletionCallback completionCallback);

    boolean isRunning();

    Timer getTimer();
}
