/*
 * Lays out a card body in two parts: a one-line title row with a tinted icon on the right, then a
 * stretchy area with a large placeholder icon above a short caption. The caller supplies the small
 * icon's tint and whether the screen is landscape. The landscape flag only changes the padding
 * around the placeholder. Height left over in the outer column goes to the inner column, and
 * within that to the placeholder box.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import website.techalbania.generaldns.R

@Composable
fun ColumnScope.DnsConfigCardContent(
    switchTint: Color,
    isLandscape: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // fillMaxWidth plus weight(1f) gives the title whatever width the 30 dp icon leaves,
            // and maxLines 1 cuts a long title with an ellipsis instead of pushing the icon out of
            // the row.
            Text(
                text = stringResource(R.string.notification_configure),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.titleLarge.copy(fontSize = 16.sp)
            )
            Icon(
                painter = painterResource(R.drawable.ic_my_dns_ethernet_configuration),
                contentDescription = "configuration_icon",
                modifier = Modifier
                    .size(30.dp)
                    .pressEffect(),
                tint = switchTint
            )
        }

        // weight(1f) gives this column the height left after the title row and the 8 dp gap.
        // Arrangement.Bottom keeps the caption at the bottom when the children need less than
        // that.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // The box takes the inner column's height left after the caption, and the placeholder
            // fills it inside the padding. So in landscape, with 18 dp of padding, the icon draws
            // smaller than in portrait, with 5 dp.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .weight(1f)
                    .padding(if (isLandscape) 18.dp else 5.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_my_dns_config_placeholder),
                    contentDescription = "configuration_icon",
                    modifier = Modifier
                        .fillMaxSize()
                )
            }
            StyledText(
                text = stringResource(R.string.configuration_details_title_grid),
                style = AppTypography.bodySmall
            )
        }
    }
}
