/*
 * Shows the server list in a fixed-height lazy column whose items come from a ServerListBuilder.
 * The builder is remembered against all seven constructor values, so it is recreated only when one
 * of them stops being equal to its previous value.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ServerListContent(
    val onServerSelect: () -> Unit,
    val serverItem: (Any?) -> Unit,
    val selectedServer: Any?,
    val servers: List<Any?>,
    val pingResults: Map<Any?, Any?>,
    val isCompact: Boolean,
    val isExpanded: Boolean
) {
    @Composable
    operator fun invoke() {
        val listContent = remember(
            servers,
            pingResults,
            selectedServer,
            isCompact,
            serverItem,
            onServerSelect,
            isExpanded
        ) {
            // The arguments here follow a different order from this class's constructor:
            // isExpanded comes before isCompact.
            ServerListBuilder(
                onServerSelect,
                serverItem,
                selectedServer,
                servers,
                pingResults,
                isExpanded,
                isCompact
            )
        }
        // The column is 360dp tall whatever the item count, with 8dp between items. The remembered
        // builder is its LazyListScope content.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(360.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = listContent
        )
    }
}
