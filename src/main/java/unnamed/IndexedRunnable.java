/*
 * Runnable that passes its fixed index to the target's onIndex each time it runs, so one target
 * can be scheduled once per index.
 */
package unnamed;

public final class IndexedRunnable implements Runnable {
    public final IndexedTarget target;
    public final int index;

    public IndexedRunnable(int index, IndexedTarget target) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        this.target.onIndex(this.index);
    }
}
