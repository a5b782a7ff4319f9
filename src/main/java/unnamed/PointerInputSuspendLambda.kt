/*
 * Runs one of two pointer-input suspend bodies as a resumable state machine. Variant 0 hands a
 * press handler to awaitEachGesture, while variant 1 enters awaitPointerEventScope with a
 * pointer-event handler. invoke first clones the block through create, storing the coroutine scope
 * in capturedScope, and then starts the clone with invokeSuspend. The label field records that the
 * single suspending call has been issued, so a later resume only rethrows any failure and returns
 * Unit.
 */
package unnamed

import androidx.compose.foundation.gestures.ForEachGestureKt

public final class PointerInputSuspendLambda(
    pointerScope: PointerScope,
    gestureState: GestureState?,
    completion: ContinuationHandle?,
    variant: Int
) : SuspendBlock(2, completion), TwoArgFunction {
    /**
     * 0 before the first run and 1 once the suspending call has been issued; any other value is
     * treated as a resume before invoke.
     */
    @JvmField var label: Int = 0
    @JvmField var capturedScope: Any? = null
    @JvmField val variant: Int = variant
    @JvmField val pointerScope: PointerScope = pointerScope
    @JvmField val gestureState: GestureState? = gestureState

    /**
     * Both branches build the same copy apart from the variant literal, which matches their own;
     * the completion passed in becomes the copy's continuation.
     */
    override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle {
        when (variant) {
            0 -> {
                val gestureState = this.gestureState
                val copy = PointerInputSuspendLambda(pointerScope, gestureState, completion, 0)
                copy.capturedScope = value
                return copy
            }
            else -> {
                val gestureState = this.gestureState
                val copy = PointerInputSuspendLambda(pointerScope, gestureState, completion, 1)
                copy.capturedScope = value
                return copy
            }
        }
    }

    override fun invoke(scopeArg: Any?, continuationArg: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        val scope = scopeArg as CoroutineScopeHandle?
        val continuation = continuationArg as ContinuationHandle?
        when (variant) {
            // Every call runs on a fresh copy, so this instance's label stays 0 and it can be
            // invoked again.
            0 -> return (create(scope, continuation) as PointerInputSuspendLambda).invokeSuspend(unit)
            else -> return (create(scope, continuation) as PointerInputSuspendLambda).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var outcome: Any? = UnitValue.INSTANCE
        val gestureState = this.gestureState
        val pointerScope = this.pointerScope
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = this.capturedScope as CoroutineScopeHandle?
                    val handler = PressGestureHandler(scope, gestureState)
                    // label is set before the call, so if the call suspends, the resumption enters
                    // the label 1 branch and only rethrows failures.
                    this.label = 1
                    // When the gesture loop suspends, the marker is returned to signal waiting;
                    // otherwise Unit is returned straight away.
                    if (ForEachGestureKt.awaitEachGesture(pointerScope, handler, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = this.capturedScope as CoroutineScopeHandle?
                    val handler = PointerEventHandler(scope, gestureState, null)
                    this.label = 1
                    if (pointerScope.awaitPointerEventScope(handler, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
