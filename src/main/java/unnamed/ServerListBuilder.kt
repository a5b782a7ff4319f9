/*
 * Fills a LazyListScope with the server list: one keyed, typed row per server, then an optional
 * placeholder and a closing spacer. The class implements Function1<LazyListScope, Unit>, so it can
 * be passed where list content is expected, and invoke rebuilds all items each time it runs.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

import website.techalbania.generaldns.domain.models.DNSModel

class ServerListBuilder(
    private val onSelectServer: () -> Unit,
    private val onListener: (DNSModel) -> Unit,
    private val listState: ServerListState,
    private val servers: List<DNSModel>,
    private val starters: Map<String, Int>,
    private val appBar: Boolean,
    private val isDragging: Boolean,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val keyFactory = KeyFactory(7)
        val servers = this.servers
        val size = servers.size
        val itemKey = ItemKey(11, keyFactory, servers)
        val itemType = ItemType(1, servers)
        val itemContent = ServerItemContent(servers, starters, listState, isDragging, onListener, onSelectServer)
        // All rows are built from the same servers snapshot, so the count, keys, content types and
        // row content agree with one another.
        scope.items(size, itemKey, itemType, composableLambdaInstance(802480018, true, itemContent))

        // Placeholder shown when loading has finished and there are no servers.
        if (!appBar && servers.isEmpty()) {
            scope.item(content = ComposeSlots.emptyServers)
        }
        // This item is added in every case, so even an empty list has one item, the keyed spacer,
        // and it always comes last.
        scope.item(key = "serversSpacer", content = ComposeSlots.serversSpacer)
    }
}
