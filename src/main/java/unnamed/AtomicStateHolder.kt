/*
 * Holds one shared value in a MutableStateFlow that collectors observe and that update replaces
 * through a compare-and-set loop, so concurrent writers never overwrite a newer result.
 * currentValue casts the current value to TransactionMetrics.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class AtomicStateHolder {
    val state: MutableStateFlow<Any>

    constructor() {
        state = MutableStateFlow<Any>(DataResult.UNINITIALIZED)
    }

    /**
     * Seeds the flow with a zero-filled IntArray of the given length instead of the uninitialized
     * sentinel.
     */
    constructor(size: Int) {
        state = MutableStateFlow<Any>(IntArray(size))
    }

    suspend fun collect(collector: FlowCollector<Any>): Nothing {
        state.collect(collector)
    }

    fun currentValue(): TransactionMetrics {
        return state.value as TransactionMetrics
    }

    // Swaps in the new value unless the cached one is newer or final; retries until the compare-and-set succeeds.
    fun update(value: TransactionMetrics) {
        var current: Any
        var new: TransactionMetrics
        do {
            current = state.value
            val cur = current as TransactionMetrics
            // An error or the uninitialized sentinel is always replaced by the incoming value.
            new = if (cur is DatastoreException || cur == DataResult.UNINITIALIZED) {
                value
            } else if (cur is ScanResultEvent) {
                // With cached version 3 and incoming version 5 the incoming value wins; equal
                // versions keep the cached one.
                if (value.version > cur.version) value else cur
            } else if (cur is Bizz) {
                cur
            } else if (cur is Analytics) {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            } else {
                throw NoWhenBranchMatchedException()
            }
        } while (!state.compareAndSet(current, new))
    }
}
