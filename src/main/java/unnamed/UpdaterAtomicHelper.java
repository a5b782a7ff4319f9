/*
 * An AtomicHelper backed by AtomicReferenceFieldUpdaters. Fields "a" and "b" of WaiterNode hold a
 * thread and the next waiter. Fields "k", "l" and "m" of ListenerHolder hold the value, the
 * listener list and the waiter list. Clearing atomically swaps in a TOMBSTONE node, and waiter
 * fields are written with lazySet. Compare-and-set calls go through ComposeAnimator.compareAndSet
 * with the matching updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class UpdaterAtomicHelper extends AtomicHelper {
    /**
     * newUpdater checks at class initialization that each named field exists with the given type
     * and is volatile, so a mismatch makes the class fail to initialize.
     */
    public static final AtomicReferenceFieldUpdater THREAD_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "a");
    public static final AtomicReferenceFieldUpdater WAITER_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "b");
    public static final AtomicReferenceFieldUpdater VALUE_WAITERS_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ListenerHolder.class, WaiterNode.class, "m");
    public static final AtomicReferenceFieldUpdater VALUE_LISTENERS_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ListenerHolder.class, ListenerNode.class, "l");
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ListenerHolder.class, Object.class, "k");

    @Override
    public final ListenerNode getAndClearListeners(FutureNode future) {
        // Returns the previous listener list and leaves TOMBSTONE in its place in one atomic step.
        return (ListenerNode) VALUE_LISTENERS_UPDATER.getAndSet(future, ListenerNode.TOMBSTONE);
    }

    @Override
    public final WaiterNode getAndClearWaiters(FutureNode future) {
        return (WaiterNode) VALUE_WAITERS_UPDATER.getAndSet(future, WaiterNode.TOMBSTONE);
    }

    @Override
    public final void setNextWaiter(WaiterNode node, WaiterNode newValue) {
        // lazySet is an ordered write without a full fence; other threads may see it late, until a
        // later volatile write or CAS publishes it.
        WAITER_UPDATER.lazySet(node, newValue);
    }

    @Override
    public final void setWaiterThread(WaiterNode node, Thread newValue) {
        THREAD_UPDATER.lazySet(node, newValue);
    }

    @Override
    public final boolean casListeners(FutureNode future, ListenerNode expect, ListenerNode update) {
        return ComposeAnimator.compareAndSet(VALUE_LISTENERS_UPDATER, future, expect, update);
    }

    @Override
    public final boolean casValue(ListenerHolder future, Object expect, Object newValue) {
        return ComposeAnimator.compareAndSet(VALUE_UPDATER, future, expect, newValue);
    }

    @Override
    public final boolean casWaiters(ListenerHolder future, WaiterNode expect, WaiterNode update) {
        return ComposeAnimator.compareAndSet(VALUE_WAITERS_UPDATER, future, expect, update);
    }
}
