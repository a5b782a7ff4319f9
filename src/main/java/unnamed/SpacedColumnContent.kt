/*
 * Places content in a Column padded horizontally by spacing dp on each side, with 8 dp between
 * children and the horizontal alignment taken from ComposeAlternativeApi.columnAlignment.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SpacedColumnContent(
    val spacing: Float,
    val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ContentScope) {
        Column(
            modifier = Modifier.padding(horizontal = spacing.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = ComposeAlternativeApi.columnAlignment,
        ) {
            content()
        }
    }
}
