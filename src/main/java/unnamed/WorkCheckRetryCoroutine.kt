/*
 * Retry handler for a failing unfinished-work check. Each call logs the error, waits for a delay
 * that grows with the attempt number, and then answers TRUE. invoke builds a new instance holding
 * the error and attempt count and starts it. label then tells invokeSuspend whether it is starting
 * or resuming after the delay.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class WorkCheckRetryCoroutine(
    arity: Int,
    continuation: Continuation<*>?
) : SuspendLambda(arity, continuation),
    Function4<CoroutineScope2, Throwable, Long, Continuation<Unit>, Any?> {

    var label: Int = 0
    var cause: Throwable? = null
    var attempt: Long = 0L

    override fun invoke(
        scope: CoroutineScope2,
        error: Throwable,
        count: Long,
        continuation: Continuation<Unit>
    ): Any? {
        // The new instance carries the error and count, so state from an earlier call is never
        // reused.
        val coroutine = WorkCheckRetryCoroutine(4, continuation)
        coroutine.cause = error
        coroutine.attempt = count
        return coroutine.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                error("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
            // Resumed after the delay, the retry answer is TRUE.
            return java.lang.Boolean.TRUE
        }

        ResultChecks.throwOnFailure(result)
        Logger2.get()
            .error(LogUtils.TAG, "Cannot check for unfinished work", cause)

        // back off linearly per attempt, capped at the maximum delay
        val min = Math.min(attempt * 30000L, LogUtils.MAX_DELAY)
        label = 1
        val delayed = CommonUtils.delay(min, this)
        if (delayed === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return java.lang.Boolean.TRUE
    }
}
