/*
 * Composable column-scope lambda that draws a status header: a full-width box inset below the
 * status bar and padded 16dp at the sides and bottom. The box holds a shadowed rounded card whose
 * content is StatusHeaderText built from the stored fields.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class StatusHeaderContent(
    val cornerRadius: Float,
    val enabled: Boolean,
    val colors: CardModel,
    val title: String,
    val subtitle: String,
    val label: String,
    val leadingIcon: ActionCallback2,
    val trailingIcon: ActionCallback2,
) : Function3<ColumnScopeImpl, Composer, Int, Unit> {

    @Composable
    override fun invoke(scope: ColumnScopeImpl, composer: Composer, changed: Int) {
        // The second argument is false only when the 0x11 bits of changed are exactly 16; if
        // shouldExecute returns false the group is skipped and nothing below runs.
        if (!composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
            composer.skipToGroupEnd()
            return
        }

        Box(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        ) {
            // The same cornerRadius, read as dp, shapes both the shadow and the card, so the
            // shadow outline follows the card edges.
            SurfaceCard(
                Modifier
                    .fillMaxWidth()
                    .dropShadow(50.dp, RoundedCornerShape(cornerRadius.dp), color = Color.Black),
                RoundedCornerShape(cornerRadius.dp),
            ) {
                StatusHeaderText(
                    enabled = enabled,
                    colors = colors,
                    title = title,
                    subtitle = subtitle,
                    label = label,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                )
            }
        }
    }
}
