package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Walks an array of StepState values: ordinal 1 calls host.processStep and ordinal 2 calls
 * host.completeStep, each with the target and a running index, while ordinal 0 is skipped. Before
 * each call, the array, host, target, position, next index and count are saved into fields and
 * resumeLabel is set. If the call returns COROUTINE_SUSPENDED, a later resume restores them and
 * continues with the following element. For ordinals [0, 1, 2], element 0 is skipped, processStep
 * gets index 1 and may suspend, and on resume completeStep gets index 2.
 */
class SequentialSuspendLambda(
    val states: Array<StepState>,
    val host: CoroutineHost,
    val target: StepTarget,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    lateinit var pendingStates: Array<StepState>
    lateinit var pendingHost: CoroutineHost
    lateinit var pendingTarget: StepTarget
    var nextIndex = 0
    var position = 0
    var size = 0
    var resumeLabel = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        SequentialSuspendLambda(states, host, target, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SequentialSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(obj: Any?): Any? {
        val count: Int
        val currentTarget: StepTarget
        val currentHost: CoroutineHost
        val currentStates: Array<StepState>
        var i: Int
        var index: Int
        when (resumeLabel) {
            0 -> {
                ResultKt.throwOnFailure(obj)
                currentStates = states
                count = currentStates.size
                i = 0
                currentHost = host
                currentTarget = target
                index = 0
            }

            // Resuming restores the saved locals and starts at position + 1, so the suspended step
            // is not repeated; a failed result is rethrown only after the restore.
            1, 2 -> {
                // Resumes after the step that suspended
                count = size
                val resumedPosition = position
                index = nextIndex
                currentTarget = pendingTarget
                currentHost = pendingHost
                currentStates = pendingStates
                ResultKt.throwOnFailure(obj)
                i = resumedPosition + 1
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        while (i < count) {
            val state = currentStates[i]
            val next = index + 1
            when (state.ordinal) {
                0 -> Unit

                1 -> {
                    pendingStates = currentStates
                    pendingHost = currentHost
                    pendingTarget = currentTarget
                    nextIndex = next
                    position = i
                    size = count
                    resumeLabel = 1
                    if (currentHost.processStep(currentTarget, index, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                2 -> {
                    pendingStates = currentStates
                    pendingHost = currentHost
                    pendingTarget = currentTarget
                    nextIndex = next
                    position = i
                    size = count
                    resumeLabel = 2
                    if (currentHost.completeStep(currentTarget, index, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
            // index and i start at 0 and advance together, also across a resume, so the index
            // passed to the host always equals the element's array position.
            index = next
            i++
        }
        return Unit
    }
}
