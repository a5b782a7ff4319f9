/*
 * Dispatches collect on caseIndex to one of several upstream sources held untyped in wrapped,
 * wrapping the downstream collector in a collector whose last argument selects its behavior. The
 * cast in each branch must match caseIndex, or collect throws ClassCastException. Branch 5 runs a
 * suspend block against a CheckedCollector bound to the current coroutine context and calls
 * releaseIntercepted in finally, even on failure or cancellation.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class FlowOperator(val wrapped: Any, val caseIndex: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            0 -> (wrapped as SourceFlow).collect(ForwardingCollector(collector, 1))
            1 -> (wrapped as SourceFlow).collect(ForwardingCollector(collector, 3))
            2 -> {
                val holder = ObjectHolder()
                (wrapped as Flow<Any?>).collect(StatefulCollector(holder, collector, 1))
            }
            3 -> {
                // A fresh identity is created on each collect call, and the catch below compares
                // it by reference, so an abort from a nested or outer collection propagates.
                val owner = Any()
                val holder = ObjectHolder()
                try {
                    (wrapped as FlowOperator).collect(OwnedCollector(holder, collector, owner, 4))
                } catch (abort: AbortCollectException) {
                    // only aborts raised for this collection are swallowed
                    if (abort.owner !== owner) throw abort
                }
            }
            4 -> (wrapped as FlowHolder).stateFlow.collect(ForwardingCollector(collector, 5))
            5 -> {
                val checked = CheckedCollector(collector, coroutineContext)
                try {
                    (wrapped as suspend FlowCollector<Any?>.() -> Unit).invoke(checked)
                } finally {
                    checked.releaseIntercepted()
                }
            }
            6 -> (wrapped as UpstreamFlow).collect(ForwardingCollector(collector, 6))
            else -> {
                val state = StateHolder()
                val subscribable: SubscribableFlow = wrapped as BroadcastFlow
                subscribable.collect(StatefulCollector(state, collector, 9))
            }
        }
    }
}
