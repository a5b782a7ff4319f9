/*
 * Runs suspend actions one at a time under a Mutex: withLock waits for the lock, while withTryLock
 * does not wait and tells the action whether it got it. Both release only a lock they hold, inside
 * finally, so an action that throws still frees it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class SerialTaskRunner(name: String?) {
    val mutex = Mutex()
    val activeCounter = CounterBox(10)
    val dispatcher: FlowOperator

    init {
        val retryPolicy = RetryPolicy(2, 2, null)
        dispatcher = FlowOperator(retryPolicy, 5)
    }

    fun getActiveCount(): Int? = (activeCounter.counter as AtomicInteger).get()

    suspend fun withLock(action: suspend () -> Any?): Any? {
        mutex.lock()
        try {
            return action()
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun withTryLock(action: suspend (Boolean) -> Any?): Any? {
        // tryLock returns at once. The action runs either way and receives the outcome.
        val acquired = mutex.tryLock()
        try {
            return action(acquired)
        } finally {
            if (acquired) {
                mutex.unlock(null)
            }
        }
    }
}
