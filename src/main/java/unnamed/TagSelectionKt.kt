/*
 * Shows a clickable card whose clicks flip a remembered flag. While the flag is true, a
 * SearchableList is composed below the card, and the lambda passed to it sets the flag back to
 * false to hide the list.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun tagSelectionPanel(
    tags: Set<String>,
    options: List<String>,
    modifier: Modifier,
    isEnabled: Boolean,
    showSearch: Boolean,
    onDone: () -> Unit,
    onSearch: (String) -> Unit,
    content: (String, Boolean) -> Unit
) {
    val cardTint = ThemeLocals.LocalCardStyle.current.tint
    val searchVisible = remember { mutableStateOf(false) }
    CardComponents.ClickableCard(
        modifier = modifier.fillMaxWidth(),
        header = null,
        onClick = { searchVisible.value = !searchVisible.value }
    ) {
        BypassAppsSection(cardTint, isEnabled, tags, searchVisible)
    }
    if (searchVisible.value) {
        // Keyed on content, so passing a new callback replaces the cached SearchContentCallback.
        // The flag it captures stays the same remembered state object.
        val searchContent = remember(content) {
            SearchContentCallback(content, searchVisible, 0)
        }
        SearchableList(options, tags, showSearch, isEnabled, onDone, { searchVisible.value = false }, onSearch, searchContent)
    }
}
