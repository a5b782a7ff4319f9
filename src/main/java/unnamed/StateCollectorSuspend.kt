/*
 * Passes a ValueCollector over [source] to collector.a, using mode 0 when kind is 0 and mode 2 for
 * any other kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateCollectorSuspend(
    val collector: r71,
    val source: StateFlowSource,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> collector.a(ValueCollector(source, 0))
            else -> collector.a(ValueCollector(source, 2))
        }
    }

}
