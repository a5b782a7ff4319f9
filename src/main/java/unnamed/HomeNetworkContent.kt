/*
 * Compose content for a home network card laid out as one column. A title row holds a network
 * icon, followed by a disabled outlined badge and a bottom-aligned block with the current IP and
 * the DNS connection line. Colors and corner radius come from the CardStyle. ipState's value is
 * read during composition, so changes to it recompose this content. isConnected only chooses
 * between the connected and last-connected wording.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

class HomeNetworkContent(
    private val theme: CardStyle,
    private val isActive: Boolean,
    private val ipState: State<NetworkInfoDetails?>,
    private val dnsModel: DNSModel?,
    private val isConnected: Boolean
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A weight of 1 gives the title the row's remaining width, so the 30 dp icon
                // always keeps its space. Long titles are cut to one ellipsized line.
                Text(
                    stringResource(id = R.string.home_network_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.titleMedium.copy(fontSize = 16.sp)
                )

                Icon(
                    painter = painterResource(id = R.drawable.ic_my_dns_network),
                    modifier = Modifier.size(30.dp).decorated(),
                    tint = theme.color,
                    contentDescription = "Restart"
                )
            }

            // The disabled card with a no-op click serves as a 22 dp badge outlined in the style
            // color with the style's corner radius. Its text is empty, so only the outline shows.
            Card(
                onClick = {},
                modifier = Modifier.height(22.dp),
                enabled = false,
                shape = RoundedCornerShape(theme.shape),
                border = BorderStroke(
                    width = 1.dp,
                    color = theme.color
                ),
            ) {
                Text(
                    text = "",
                )
            }
            // A weight of 1 makes this inner column fill the outer column's remaining height, and
            // bottom arrangement pushes the IP and DNS lines to the card's lower edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the first address is shown. A null state value, a null address list or an
                // empty list hides both IP lines.
                val primaryIp = ipState.value?.addresses?.firstOrNull()
                if (primaryIp != null) {
                    Text(
                        stringResource(R.string.home_current_ip),
                        modifier = Modifier.textLine(),
                        style = AppTypography.titleMedium.copy(color = theme.color, fontSize = 14.sp),
                    )
                    Text(
                        primaryIp,
                        modifier = Modifier.textLine(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.titleMedium.copy(fontSize = 14.sp),
                    )
                }

                // With no model, or a null name, the connection line is left out. For example, a
                // name with isConnected true renders the connected label, then a space, then the
                // name. With isConnected false it renders the last-connected label instead.
                val connectedName = dnsModel?.getName()
                if (connectedName != null) {
                    val labelText = stringResource(
                        if (isConnected) R.string.home_connected_to else R.string.home_last_connected_to
                    )
                    Text(
                        "$labelText $connectedName",
                        modifier = Modifier.textLine(),
                        textAlign = TextAlign.Start,
                        style = AppTypography.bodySmall,
                    )
                }
            }
        }
    }
}
