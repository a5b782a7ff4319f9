/*
 * Runs a suspending block based on mode. Modes 0 and 1 run it directly. Any other mode first needs
 * a TransactionElement in the scope's coroutine context and throws IllegalStateException when none
 * is there.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TransactionBlockCoroutine(
    private val mode: Int,
    private val block: suspend () -> Any?
) {
    suspend operator fun invoke(scope: Any): Any? {
        return when (mode) {
            0, 1 -> block()
            else -> {
                val currentElement = (scope as CoroutineScope).coroutineContext[TransactionElement.Key]
                if (currentElement != null) {
                    block()
                } else {
                    error("Expected a TransactionElement in the CoroutineContext but none was found.")
                }
            }
        }
    }
}
