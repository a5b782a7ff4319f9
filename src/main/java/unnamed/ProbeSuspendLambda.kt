/*
 * Two suspend bodies: one passes a single value to the host with its context, the other collects
 * the host's source through a ProbeBlock.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.probeValueBlock(host: ProbeHost, context: CoroutineScope2, value: Any?) {
    host.onValue(context, value)
}

internal suspend fun CoroutineScope.probeLaunchBlock(host: ProbeHost, context: CoroutineScope2) {
    val result = ProbeResult()
    host.source.collect(
        ProbeBlock(result, this, host, context)
    )
}
