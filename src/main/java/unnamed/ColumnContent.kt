/*
 * Thin layout wrappers for composable content. ColumnContent stacks children from the top with no
 * extra spacing. ContentBody just invokes its content. ColumnContentPadded adds 12 dp of top
 * padding and an 8 dp gap between children.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnContent(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        content = content
    )
}

@Composable
fun ContentBody(content: @Composable () -> Unit) {
    content()
}

@Composable
fun ColumnContentPadded(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        content()
    }
}
