/*
 * Forwards post-scroll, pre-fling and post-fling events to the parent node found from an attached
 * parentConnection, returning zero when there is none, and exposes a coroutine scope that must be
 * set before use.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

class NestedScrollHandler {
    internal var parentConnection: NestedScrollNode? = null

    internal var nestedConnection: NestedScrollNode? = null

    /**
     * The default lambda reads coroutineScope at each call, so a scope assigned later is picked up
     * without replacing the factory.
     */
    internal var scopeFactory: () -> CoroutineScope? = { coroutineScope }

    internal var coroutineScope: CoroutineScope? = null

    // Without an attached parent the fling goes to the nested connection instead.
    suspend fun dispatchPostFling(consumed: Velocity, available: Velocity) =
        if (parentConnection.takeIf { it?.isAttached == true }?.findParentNode() == null) {
            nestedConnection?.onPostFling(consumed, available) ?: Velocity.Zero
        } else {
            parentConnection.takeIf { it?.isAttached == true }?.findParentNode()?.onPostFling(consumed, available)
                ?: Velocity.Zero
        }

    /**
     * Returns Offset.Zero when parentConnection is null, not attached, or has no parent node, so
     * nothing counts as consumed.
     */
    fun dispatchPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource) =
        parentConnection.takeIf { it?.isAttached == true }?.findParentNode()?.onPostScroll(consumed, available, source) ?: Offset.Zero

    suspend fun dispatchPreFling(available: Velocity) =
        parentConnection.takeIf { it?.isAttached == true }?.findParentNode()?.onPreFling(available) ?: Velocity.Zero

    /**
     * Throws IllegalStateException when the factory yields null, as it does with the default
     * factory before coroutineScope is assigned.
     */
    val scope: CoroutineScope
        get() = scopeFactory() ?: error(
            "in order to access nested coroutine scope you need to attach " +
                    "dispatcher to the `Modifier.nestedScroll` first."
        )
}
