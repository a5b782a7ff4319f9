package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

/* label 0 fetches the foreground info, any other label runs the work. */
internal class WorkerCoroutine(
    val worker: CoroutineWorker,
    private val label: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Label 0 returns getForegroundInfo; any other label returns doWork.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (label) {
            0 -> worker.getForegroundInfo()
            else -> worker.doWork()
        }
    }
}
