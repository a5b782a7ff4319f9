/*
 * Runnable that calls start on its handler when kind is 0 and stop for any other kind, so one
 * class serves both actions.
 */
package unnamed;

public final class SwitchingRunnable implements TaskRunnable {
    public final int kind;
    public final TaskHandler worker;

    public SwitchingRunnable(TaskHandler handler, int i) {
        this.kind = i;
        this.worker = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.worker.start();
                return;
            default:
                this.worker.stop();
                return;
        }
    }
}
