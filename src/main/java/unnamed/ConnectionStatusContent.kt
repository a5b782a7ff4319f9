/*
 * Draws the connection status card inside a ColumnScope. A header row shows a shield icon, the
 * connection type, internet availability and up to two action buttons. Below it come the address
 * and DNS server lists, or a muted notice when there is no status. The icon and text colors depend
 * on secure and status.hasInternet. Every branch treats a null status as no network, and the DNS
 * model is read only for its name in the server list title.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

@Composable
fun ColumnScope.ConnectionStatusContent(
        status: NetworkInfoDetails?,
        secure: Boolean,
        activeColor: Color,
        context: Context,
        model: DNSModel?
) {
    Column(
            modifier = Modifier.padding(20.dp, 16.dp).styled(),
            verticalArrangement = Arrangement.Top) {
      Row(
              modifier = Modifier.fillMaxWidth(),
              verticalAlignment = Alignment.CenterVertically,
              horizontalArrangement = Arrangement.Start) {
        // The shield uses the active drawable and the caller's activeColor only when secure is
        // true; otherwise it uses the plain drawable and InactiveColor.
        Icon(
                painter =
                        painterResource(
                                if (secure) R.drawable.ic_my_dns_secure_shield_active
                                else R.drawable.ic_my_dns_secure_shield),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = if (secure) activeColor else InactiveColor)
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column whatever width is left after the icon and buttons, so a
        // long connection type is cut to one ellipsized line instead of pushing the buttons off
        // the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
          // A null status shows the no-network string where the connection type would go.
          val connectionType =
                  status?.type ?: stringResource(R.string.connection_no_network)
          Text(
                  text = connectionType,
                  modifier = Modifier.styled(),
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 1,
                  style = LocalTypeScale.current.title)
          // The comparison status?.hasInternet == true treats both a null status and false as no
          // internet, giving the not-available text and InactiveColor.
          Text(
                  text =
                          stringResource(
                                  if (status?.hasInternet == true)
                                          R.string.connection_internet_available
                                  else R.string.connection_internet_not_available),
                  color = if (status?.hasInternet == true) activeColor else InactiveColor,
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 1,
                  style = LocalTypeScale.current.body)
        }
        // The buttons need a known status, and each one is gated by its own visibility flag; the
        // 8dp spacer between them is drawn even when both are hidden.
        if (status != null) {
          Row {
            if (status.primaryActionVisible) {
              // remember(context) keeps one ContextAction per context across recompositions, so
              // the click handler is rebuilt only when the context changes.
              StatusButton(
                      onClick = remember(context) { ContextAction(context, 2) },
                      colors =
                              statusButtonColors(
                                      containerColor = activeColor.copy(alpha = 0.1f),
                                      contentColor = activeColor),
                      content = statusButtonLabel(activeColor, 0))
            }
            Spacer(modifier = Modifier.width(8.dp))
            if (status.secondaryActionVisible) {
              StatusButton(
                      onClick = remember(context) { ContextAction(context, 3) },
                      colors =
                              statusButtonColors(
                                      containerColor = activeColor.copy(alpha = 0.1f),
                                      contentColor = activeColor),
                      content = statusButtonLabel(activeColor, 1))
            }
          }
        }
      }
      Spacer(modifier = Modifier.height(16.dp))
      if (status != null) {
        val addresses = status.addresses
        // The address and DNS server surfaces are each skipped when their list is empty, so a
        // status with neither list shows only the header and spacer.
        if (addresses.isNotEmpty()) {
          TitledSurface(
                  modifier = Modifier.fillMaxWidth(),
                  title = stringResource(R.string.connection_addresses),
                  painter = painterResource(R.drawable.ic_my_dns_router),
                  items = addresses)
        }
        val dnsServers = status.dnsServers
        if (dnsServers.isNotEmpty()) {
          // With secure true and a model named X, the title reads "DNS Servers (X)"; with secure
          // false it is just "DNS Servers".
          val dnsServerTitle =
                  StringBuilder()
                          .apply {
                            append("DNS Servers")
                            if (secure) {
                              append(" (")
                              append(model?.name)
                              append(")")
                            }
                          }
                          .toString()
          TitledSurface(
                  modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                  title = dnsServerTitle,
                  painter = painterResource(R.drawable.ic_my_dns_server_2),
                  items = dnsServers)
        }
      } else {
        // Without a status, this notice takes the place of both lists.
        Text(
                text = stringResource(R.string.connection_no_network_details),
                color = LocalPalette.current.mutedContent,
                style = LocalTypeScale.current.body)
      }
    }
}
