/*
 * Composable lambda that lists text lines under a header row: an 18dp tinted icon beside a label
 * in the same tint, a 6dp gap, then one horizontally scrollable Text per entry in items. All of it
 * sits inside a column padded 22dp sideways and 8dp vertically.
 */
package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class TextColumnContent(
    val items: List<String>,
    val icon: Painter,
    val tint: Long,
    val label: String,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The second argument is false only when the low two bits of changed equal 2; if
        // shouldExecute returns false the body is skipped.
        if (!composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            composer.skipToGroupEnd()
            return
        }

        // tint holds the packed colour value
        val tintColor = Color(tint.toULong())

        Column(
            modifier = Modifier.padding(horizontal = 22.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(icon, null, Modifier.size(18.dp), tintColor)
                Text(
                    text = label,
                    modifier = Modifier.padding(start = 8.dp),
                    style = LocalAppTypography.current.labelStyle.copy(color = tintColor),
                )
            }
            Spacer(Modifier.height(6.dp))
            // Each line remembers its own scroll state by call position, so offsets stay with an
            // index rather than with its text; an empty list draws only the header and gap.
            items.forEach { content ->
                val scrollable = Modifier.horizontalScroll(rememberScrollState())
                Text(
                    text = content,
                    modifier = scrollable,
                    style = LocalAppTypography.current.lineStyle.copy(color = LocalAppColors.current.lineColor),
                )
            }
        }
    }
}
