/*
 * Runs a suspending step chosen by mode: 0 invokes a SuspendAction and returns its result, and any
 * other mode waits on a PendingActivation, then returns Unit once resumed.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

class ScopedSuspendLambda(private val target: Any, private val mode: Int) {

    suspend fun run(): Any? =
            when (mode) {
                0 ->
                    (target as SuspendAction).invoke()
                else -> {
                    val activation = target as PendingActivation
                    // Marks the owner active and parks until the stored continuation is resumed.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        (activation.owner.activeState as SettableState).value = true
                        // Storing the continuation lets other code end the wait; cancelling the
                        // coroutine also ends it.
                        activation.continuation = continuation
                    }
                    Unit
                }
            }
}
