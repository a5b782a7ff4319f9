/*
 * Wraps caller content in a top- and start-aligned column that scrolls vertically using the
 * ScrollState the caller holds.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ScrollableColumnContent(modifier: Modifier, scrollState: ScrollState, content: @Composable ColumnScope.() -> Unit) {
    // Modifier order matters here. The padding sits outside verticalScroll, so the 8 dp stays
    // fixed while the content scrolls, and IntrinsicSize.Max makes the column as wide as its
    // widest child.
    Column(
        modifier = modifier
        .padding(vertical = 8.dp)
        .width(IntrinsicSize.Max)
        .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content() // Pass-through content
    }
}
