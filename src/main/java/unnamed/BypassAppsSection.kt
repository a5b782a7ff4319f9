/*
 * Draws one settings row in a column: an info item that fills the width left beside a tinted
 * trailing icon, with a title, a leading icon and a subtitle produced by BypassedAppsSummary from
 * the bypass set and the background flag. Tapping the item sets the dialog-visibility state to
 * true.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import website.techalbania.generaldns.R

@Composable
internal fun ColumnScope.BypassAppsSection(
    colorPanelDark20: Color,
    colorBackgroundDark: Boolean,
    bypassApps: Set<String>,
    showBypassAppsDialog: SettableState<Boolean>
) {
    Row(
        modifier = Modifier.padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives this item all the width left after the trailing icon is measured, and
        // maxLines = 1 holds it to a single line.
        infoItem(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.config_bypassed_apps_title),
            icon = painterResource(R.drawable.ic_my_dns_not_secure),
            maxLines = 1,
            subtitle = {
                BypassedAppsSummary(
                    isBackgroundDark = colorBackgroundDark,
                    bypassApps = bypassApps
                )
            },
            onClick = remember {
                {
                    // The surrounding remember has no keys, so this lambda is created once and
                    // keeps the state holder passed on first composition.
                    showBypassAppsDialog.setState(true)
                }
            }
        )
        // The icon is decorative: a null contentDescription keeps it out of accessibility, and
        // only a 6.dp end inset separates it from the edge.
        Icon(
            painter = painterResource(R.drawable.ic_my_dns_open_router_access),
            contentDescription = null,
            modifier = Modifier.padding(
                start = 0.dp,
                top = 0.dp,
                end = 6.dp,
                bottom = 0.dp
            ),
            tint = colorPanelDark20
        )
    }
}
