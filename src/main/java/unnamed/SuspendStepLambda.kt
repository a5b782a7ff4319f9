/*
 * Wraps a call to DnsStoreRepository.applyStep for one owner and step as a suspend lambda. invoke
 * creates a fresh instance and runs it. The first entry sets resumeLabel to 1 and makes the call,
 * and a resumption only rethrows any failure before returning Unit.
 */
package unnamed

class SuspendStepLambda(
    @JvmField val owner: DnsStoreRepository,
    @JvmField val step: Int,
    completion: Continuation?,
) : SuspendLambda(1, completion), ValueCallback {

    @JvmField var resumeLabel: Int = 0

    override fun create(completion: Continuation?): Continuation {
        return SuspendStepLambda(owner, step, completion)
    }

    override fun invoke(completion: Any?): Any? {
        val n = create(completion as Continuation)
        return (n as SuspendStepLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        when (resumeLabel) {
            0 -> {
                ResultKt.throwOnFailure(outcome)
                val invoked         = this
                // Set before the call so a suspension resumes in the label 1 branch.
                resumeLabel = 1
                if (DnsStoreRepository.applyStep(owner, step, invoked) ===
                    CoroutineSingletons.COROUTINE_SUSPENDED
                ) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultKt.throwOnFailure(outcome)
            }
            else -> {
                Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return UnitValue.INSTANCE
    }
}
