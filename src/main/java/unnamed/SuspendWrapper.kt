/*
 * Runs one of several flow-style operations picked by kind, with first and second cast to whatever
 * that kind expects. The choices are completion after a run, a block followed by collecting a
 * ColorState, retrying collection, forwarding with its own abort, combining arrays of flows, or
 * forwarding a flow into a sink. Kinds 0 and 1 wrap the scope in a CheckedCollector and release it
 * in a finally block, even if the wrapped call throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class SuspendWrapper(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : SuspendFunction {

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(scope: CoroutineScope2) {
        when (kind) {
            0 -> {
                val action = second as suspend (CoroutineScope2, Throwable?) -> Unit
                try {
                    (first as SuspendFunction).invoke(scope)
                } catch (e: Throwable) {
                    // the completion action sees the failure before it is rethrown
                    FailedCollector(e).invokeSafely(action, e)
                    throw e
                }
                // On success the action runs with a null failure, so it is called once with either
                // the exception or null.
                val checked = CheckedCollector(scope, coroutineContext)
                try {
                    action(checked, null)
                } finally {
                    checked.releaseIntercepted()
                }
            }
            1 -> {
                val checked = CheckedCollector(scope, coroutineContext)
                try {
                    val block = first as suspend (CoroutineScope2) -> Unit
                    block(checked)
                } finally {
                    checked.releaseIntercepted()
                }
                val state = second as ColorState
                state.collect(scope)
            }
            2 -> {
                // attempt counts failures already retried: the first failure is checked with 0,
                // the next with 1, and a rejected failure is rethrown.
                var attempt = 0L
                var shallRetry = true
                // collect again for as long as the predicate accepts the failure
                while (shallRetry) {
                    shallRetry = false
                    val cause = (first as FlowAdapter).collectCatching(scope)
                    if (cause != null) {
                        val predicate = second as suspend (CoroutineScope2, Throwable, Long) -> Boolean
                        if (predicate(scope, cause, attempt)) {
                            shallRetry = true
                            attempt++
                        } else {
                            throw cause
                        }
                    }
                }
            }
            3 -> {
                val upstream = first as SuspendWrapper
                val collector = ForwardingCollector(second as CollectAction, scope, 2)
                try {
                    upstream.invoke(collector)
                } catch (e: AbortCollection) {
                    // only the abort raised by this collector ends collection quietly
                    if (e.owner !== collector) throw e
                    // An abort from another collector propagates; after its own abort the context
                    // is checked to still be active.
                    ensureContextActive(coroutineContext)
                }
            }
            4 -> {
                val arr = first as Array<SuspendFunction>
                // Kinds 4 and 5 differ only in the transform type and the step mode passed to
                // CombineStep, 1 here and 2 below.
                combineFlows(scope, ArrayFactories.nullArray, CombineStep(null, second as CombineTransform, 1), arr)
            }
            5 -> {
                val arr = first as Array<SuspendFunction>
                combineFlows(scope, ArrayFactories.nullArray, CombineStep(null, (second as CombineLambda) as CombineAction, 2), arr)
            }
            else -> {
                val flow = first as FlowAdapter
                val sink = second as PreferenceStoreProvider
                flow.collect(ForwardingCollector(8, scope, sink))
            }
        }
    }
}
