/*
 * Waits 300 milliseconds, then publishes the active network to the producer scope through
 * NetworkStateContinuation, passing along the connectivity manager and the name-to-network map.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal class NetworkCheckCoroutine(
    val scope: ProducerScope<*>,
    val networkInfo: NetworkInfoProvider,
    val connectivityManager: ConnectivityManager,
    val networkMap: LinkedHashMap<String, Network>,
    val mode: Int
) {

    suspend operator fun invoke() {
        // Mode 0 waits with a Duration, any other mode with a plain millisecond count.
        if (mode == 0) {
            delay(300.milliseconds)
        } else {
            delay(300L)
        }
        // Runs only after the wait, so every publication from this call is postponed by the same
        // 300 ms.
        NetworkStateContinuation.publishActiveNetwork(
            scope,
            networkInfo,
            connectivityManager,
            networkMap
        )
    }
}
