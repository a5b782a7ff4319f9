package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LockedRunner(
    val store: PreferenceStore,
    val executor: Executor,
    val mutex: Mutex,
) {
    // Reads while holding the lock, on an interruptible background call
    suspend fun readLocked(): StoreData =
        mutex.withLock {
            // Cancelling the caller interrupts the blocking read on its IO thread, and withLock
            // releases the mutex either way.
            runInterruptible(Dispatchers.IO) { store.read(executor) }
        }
}
