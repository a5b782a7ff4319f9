/*
 * Runs one of two suspendable animation routines chosen by caseIndex. Case 0 launches a
 * SeekAnimationBlock through CoroutineHost2.runScoped. Case 1 stops running animations and moves
 * the state to the target, then waits for the animation only when the target matched neither held
 * value. Each routine is a resumeLabel state machine: label 0 is the first entry, label 1 is the
 * resumption after a suspended call, and any other label reports an illegal state. invoke builds a
 * fresh instance through create and starts it, so every run has its own label.
 */
package unnamed

class AnimateToValueCoroutine(
    @JvmField val state: AnimatableSplitDimensionPathValue,
    @JvmField val target: Any?,
    @JvmField val animatable: CoroutineScope2,
    completion: Continuation?,
    @JvmField val caseIndex: Int,
) : SuspendLambda(1, completion), ValueCallback {

    override fun create(completion: Continuation?): Continuation {
        return when (caseIndex) {
            // Any non-zero caseIndex is copied as 1, which still selects runEnd, the same branch
            // the non-zero value chose.
            0 -> AnimateToValueCoroutine(state, target, animatable, completion, 0)
            else -> AnimateToValueCoroutine(state, target, animatable, completion, 1)
        }
    }

    override fun invoke(completion: Any?): Any? {
        val n = create(completion as Continuation)
        return (n as AnimateToValueCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }


    override fun invokeSuspend(outcome: Any?): Any? = when (caseIndex) {
        0 -> runStart(outcome)

        else -> runEnd(outcome)
    }

    @JvmField var resumeLabel: Int = 0

    private fun runStart(outcome: Any?): Any? {
        var returned: Any? = UnitValue.INSTANCE
        when (resumeLabel) {
            0 -> {
                ResultKt.throwOnFailure(outcome)
                val block = SeekAnimationBlock(state, target, animatable, null)
                // The label is set before the call so that, if it suspends, the resumption lands
                // in the label 1 branch, which only rethrows a failure.
                resumeLabel = 1
                if (CoroutineHost2.runScoped(block, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    returned = CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }

            1 -> ResultKt.throwOnFailure(outcome)
            else -> {
                Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                returned = null
            }
        }
        return returned
    }

    private fun runEnd(outcome: Any?): Any? {
        when (resumeLabel) {
            0 -> {
                ResultKt.throwOnFailure(outcome)
                state.endAnimations()
                // The target holder is compared below before it is overwritten with target further
                // down; comparing afterwards would always match it and yield -5.
                val targetHolder = state.targetStateHolder
                state.lastFrameNanos = Long.MIN_VALUE
                state.setFraction(0.0f)
                // marker fraction: -4 matches the current state, -5 the target state, -3 anything else
                val fraction: Float = if (target == (state.currentStateHolder as SnapshotValueState).getValue()) {
                    -4.0f
                } else if (target == (targetHolder as SnapshotValueState).getValue()) {
                    -5.0f
                } else {
                    -3.0f
                }
                animatable.updateTarget(target)
                animatable.setPlayTimeNanos(0L)
                (targetHolder as SnapshotValueState).setValue(target)
                state.setFraction(0.0f)
                state.updateCurrent(target)
                animatable.markFraction(fraction)
                // Only the no-match case waits. For example, a target equal to the current value
                // gives -4, skips awaitAnimation and reaches onSeekEnd at once.
                if (fraction == -3.0f) {
                    resumeLabel = 1
                    if (state.awaitAnimation(this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
            }

            1 -> ResultKt.throwOnFailure(outcome)
            else -> {
                Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        animatable.onSeekEnd()
        return UnitValue.INSTANCE
    }
}
