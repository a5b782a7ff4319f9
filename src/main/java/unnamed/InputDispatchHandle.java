/*
 * Base for handles registered with an ItemPainter. removeFromDispatcher detaches the handle and,
 * when it owns the dispatcher's pending slot, flushes and clears that slot. Subclasses may
 * override onDispatchChanged, which does nothing here.
 */
package unnamed;

public abstract class InputDispatchHandle {
    public ItemPainter dispatcher;
    public boolean isQueued;

    public final void removeFromDispatcher() {
        ItemPainter itemPainter = this.dispatcher;
        if (itemPainter != null) {
            if (!this.isQueued) {
                itemPainter.remove(this, null);
            }
            DispatcherState dispatcherState = (DispatcherState) itemPainter.state;
            QueueHolder queueHolder = (QueueHolder) itemPainter.holder;
            // The flush runs only when this handle is the pending owner and pendingId is -1.
            if (equals(dispatcherState.pendingOwner) && -1 == dispatcherState.pendingId) {
                PendingInput pendingInput = dispatcherState.pendingInput;
                if (pendingInput == null) {
                    pendingInput = dispatcherState.createPending(-1);
                }
                // The slot is cleared before the pending input or the runnable runs, so code they
                // reach sees no owner.
                dispatcherState.pendingInput = null;
                dispatcherState.pendingId = 0;
                dispatcherState.pendingOwner = null;
                if (pendingInput == null) {
                    ((RunnableHolder) queueHolder.runner).runnable.run();
                } else {
                    pendingInput.dispatch();
                }
                dispatcherState.events.update(null, InputEvents.ON_REMOVED);
            }
            this.isQueued = false;
            return;
        }
        // Reached only when dispatcher is null.
        Logger.error("This input is not added to any dispatcher.");
    }

    public void onDispatchChanged(boolean z) {
    }
}
