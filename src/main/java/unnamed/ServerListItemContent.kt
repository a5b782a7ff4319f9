/*
 * Draws the lazy-list row at index, casting items[index], state and extra to the types the chosen
 * variant expects, so a caller that passes other types gets a ClassCastException at composition.
 * Variant 0 shows an app with its icon, label and a checkbox. It keeps the selection in a
 * SnapshotStateSet of ids that both the row click and the checkbox write, so Compose recomposes
 * when it changes. Any other variant looks up a WifiDnsEntry by a string key and writes edits back
 * into the same map.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import website.techalbania.generaldns.presentation.features.server.model.WifiDnsEntry

/**
 * Renders one item of a lazy list; [variant] selects the layout:
 *  - 0: selectable row with icon, label and checkbox, backed by a set of selected ids
 *  - otherwise: [WifiDnsEntry] row looked up by its key
 */
class ServerListItemContent(
    private val items: List<*>,
    private val state: Any?,
    private val extra: Any?,
    private val variant: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun LazyItemScope.Content(index: Int) {
        when (variant) {
            0 -> {
                // Only the SnapshotStateSet class is checked at runtime; the String element type
                // is unchecked.
                val selectedIds = state as SnapshotStateSet<String>
                val app = items[index] as AppItem
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .itemClickable {
                            // A click flips membership: a selected id is removed, an unselected
                            // one is added.
                            if (app.id in selectedIds) selectedIds.remove(app.id) else selectedIds.add(app.id)
                        }
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .animateItem(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AsyncImage(
                        model = AppIcon(app.id),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                    )
                    Text(
                        text = app.label,
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 16.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.j,
                    )
                    // The checkbox reports its new state, so the set is written directly rather
                    // than toggled; adding an id already present leaves the set unchanged.
                    SelectionCheckbox(app.id in selectedIds, 30.dp) { checked ->
                        if (checked) selectedIds.add(app.id) else selectedIds.remove(app.id)
                    }
                }
            }
            else -> {
                val entries = state as WifiDnsEntryMap
                val key = items[index] as String
                val entry: WifiDnsEntry? = entries[key]
                // A key with no entry in the map renders nothing, leaving the item empty.
                if (entry != null) {
                    // The callback stores the edited value under the same key, replacing the old
                    // entry.
                    WifiDnsEntryItem(
                        Modifier.animateItem(),
                        entry,
                        extra as List<*>,
                    ) { value -> entries[key] = value }
                }
            }
        }
    }
}
