/*
 * Keeps one tile flag in the preference store under a single key, exposed as a StateFlow and
 * written through two suspend setters that drop any write failure; refreshTile runs its work on
 * the IO dispatcher.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class TileStateRepository(
    val context: Context,
    val preferences: PreferenceStore,
    val scope: CoroutineScope
) {
    /**
     * Starts as false until the store emits, and stops collecting 5000 ms after the last
     * subscriber leaves while keeping the last value.
     */
    val tileEnabled: StateFlow<Boolean> = (preferences as PreferenceStoreImpl)
        .booleanFlow("my_dns_key_has_tile", false)
        .stateIn(scope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), false)

    suspend fun enableTile() {
        try {
            (preferences as PreferenceStoreImpl).setBoolean("my_dns_key_has_tile", true)
        } catch (e: Throwable) {
            // A failed write is ignored.
        }
    }

    suspend fun disableTile() {
        try {
            (preferences as PreferenceStoreImpl).setBoolean("my_dns_key_has_tile", false)
        } catch (e: Throwable) {
            // A failed write is ignored.
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun refreshTile() {
        withContext(Dispatchers.IO, RepositoryBlocks(this, null, 16) as suspend CoroutineScope.() -> Any?)
    }
}
