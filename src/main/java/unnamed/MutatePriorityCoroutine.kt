package unnamed

import androidx.compose.foundation.MutatePriority

/** Runs [mutator] with default priority for variant 0 and with user-input priority otherwise. */
class MutatePriorityCoroutine(
    val mutator: MutatorState,
    val variant: Int,
) {

    /**
     * Any variant other than 0, including negative values, uses UserInput priority.
     */
    suspend operator fun invoke(scope: LaunchScope) {
        when (variant) {
            0 -> mutator.mutate(MutatePriority.Default)
            else -> mutator.mutate(MutatePriority.UserInput)
        }
    }
}
