/*
 * Runs one speed test as a producer, sending events through the given ProducerScope in a fixed
 * order: start, ping, download, upload, then a completed result. Ping runs through a config task
 * on the IO dispatcher. Download and upload go to the repository, which also gets the scope. Any
 * other exception ends the run with one failure event.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

class SpeedTestCoroutine(private val repository: SpeedTestRepository, private val config: SpeedTestConfig) {

    suspend operator fun invoke(scope: ProducerScope<Any>) {
        try {
            scope.send(SpeedTestStarted)
            scope.send(PingStarted)
            // Latency and jitter are measured on the IO dispatcher
            @Suppress("UNCHECKED_CAST")
            val ping = withContext(
                Dispatchers.IO,
                ConfigTaskLambda(config, null, 8) as suspend CoroutineScope.() -> Pair<Int, Int>
            )
            val latency = ping.first
            val jitter = ping.second
            scope.send(PingMeasured(latency, jitter))
            scope.send(DownloadStarted)
            // Measure download speed
            val downloadSpeedMbps = repository.measureDownloadSpeed(scope, config)
            scope.send(DownloadMeasured(downloadSpeedMbps))
            scope.send(UploadStarted)
            // Measure upload speed
            val uploadSpeedMbps = repository.measureUploadSpeed(scope, config)
            scope.send(UploadMeasured(uploadSpeedMbps))
            scope.send(SpeedTestCompleted(SpeedTestResult(config, latency, jitter, downloadSpeedMbps, uploadSpeedMbps)))
        } catch (exp: CancellationException) {
            throw exp
        } catch (exception: Exception) {
            // A null message becomes a generic text, and events already sent before the failure
            // stay delivered.
            scope.send(SpeedTestFailed(exception.message ?: "Unknown speed test error"))
        }
    }
}
