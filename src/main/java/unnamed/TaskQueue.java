/*
 * Lock-free task queue built as a chain of TaskNode segments, with only the current segment held
 * in the volatile _cur$volatile field. offer, poll and close each read the current node and act on
 * it. When that node cannot serve the request, they swing the field to cur.nextNode() by
 * compare-and-swap and retry on whichever node is then current. size reads only the current node's
 * packed state.
 */
package unnamed;

public class TaskQueue {
    public static final long curOffset;
    private volatile Object _cur$volatile;

    static {
        try {
            // Field offset used by every Unsafe volatile read and compare-and-swap on the
            // current-node field; a failure here is rethrown unchanged and fails class
            // initialization.
            curOffset = UnsafeHolder.UNSAFE.objectFieldOffset(TaskQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TaskQueue() {
        // The field starts non-null, so the first read in any method has a node to act on.
        this._cur$volatile = new TaskNode(8, false);
    }

    public final boolean offer(Runnable runnable) {
        for (;;) {
            TaskNode vh = (TaskNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset);
            int code = vh.addTask(runnable);
            // Code 0 means stored and 2 means rejected. Code 1 means this node cannot take the
            // task, so the queue moves on to the next node and retries. Any other code loops back
            // and retries on the current node.
            switch (code) {
                case 0:
                    return true;
                case 1:
                    TaskNode cur = vh;
                    TaskNode next = cur.nextNode();
                    // swing to the next node unless another thread already did
                    while (true) {
                        // The swap is retried only while cur is still current; once another thread
                        // has advanced the field, the loop stops and the outer loop re-reads it.
                        do {
                            if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, curOffset, cur, next))
                                break;
                        } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset) == cur);
                        break;
                    }
                    break;
                case 2:
                    return false;
            }
        }
    }

    public final void close() {
        while (true) {
            TaskNode vh = (TaskNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset);
            // close returns only once the current node reports closed; each pass that finds it
            // open advances to the next node.
            if (vh.isClosed()) {
                return;
            }
            TaskNode cur = vh;
            TaskNode next = cur.nextNode();
            while (true) {
                do {
                    if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, curOffset, cur, next))
                        break;
                } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset) == cur);
                break;
            }
        }
    }


    public final int size() {
        TaskNode vh = (TaskNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset);
        TaskNode cur = vh;

        // the state packs two 30-bit indices; the size is their difference
        long state = UnsafeHolder.UNSAFE.getLongVolatile(cur, TaskNode.stateOffset);
        // Example: a lower field of 5 and an upper field of 12 give 7. After wraparound, an upper
        // field of 2 and a lower field of 0x3ffffffe give a negative difference, which the mask on
        // the next line turns into 4.
        int size = (int)((state & 0xfffffffc0000000L) >> 30) - (int)(state & 0x3fffffffL);
        return size & 0x3fffffff;
    }

    public final Object poll() {
        while (true) {
            TaskNode vh = (TaskNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset);
            TaskNode cur = vh;

            Object task = cur.pollTask();
            // An EMPTY result means the current node has nothing to hand out, so poll advances and
            // tries again rather than returning; it returns only a non-EMPTY task.
            if (task != TaskNode.EMPTY) {
                return task;
            }

            TaskNode next = cur.nextNode();
            while (true) {
                if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, curOffset, cur, next)) {
                    break;
                }
                if (UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset) != cur) {
                    break;
                }
            }
        }
    }

    // rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
