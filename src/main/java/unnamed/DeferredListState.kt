/*
 * Wraps a mutable value as read-only Compose State. load() reports the current value together with
 * whether the calling coroutine is still active.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class DeferredListState<T, R: Any?>(
    val items: List<T>,
    value: R?,
    val config: LoadConfig,
    owner: LoadOwner,
    val onResult: (LoadResult) -> Unit,
    host: LoadHost
): State<R?> {

    private val state = mutableStateOf(value)
    override val value get() = state.value

    private var isLoading = true

    suspend fun load() {
        // A cancelled caller reports false.
        val active = coroutineContext.isActive
        isLoading = false
        onResult(LoadResult(state.value, active))
    }
}
