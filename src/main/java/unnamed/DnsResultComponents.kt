/*
 * Shows DNS results inside a dialog and draws one selectable speed-test server row. DnsResultList
 * composes nothing when it is not visible. Otherwise it reads spacing, accent color and click
 * feedback from composition locals, keeps a shown flag and hands everything to
 * DnsResultDialogContent. The flag turns true once the dialog enters composition and false when
 * the dialog is dismissed. SpeedTestRow shows the server's name and details, then either a spinner
 * or a latency label, and reports taps through content.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import website.techalbania.generaldns.R

@Composable
fun DnsResultList(
    visible: Boolean,
    items: List<DnsResult>,
    selectedServer: SpeedTestServer?,
    showTimeout: Boolean,
    showSecondary: Boolean,
    colors: Map<String, Color>,
    content: (SpeedTestServer) -> Unit,
    header: () -> Unit,
    footer: () -> Unit,
    action: () -> Unit,
    trailing: () -> Unit
) {
    // Returning before any remember call means the shown state leaves the composition while
    // hidden, so each time the list becomes visible again, shown starts from false.
    if (!visible) return
    val spacing = LocalAppStyle.current.spacing
    val accentColor = LocalAppStyle.current.accentColor
    val clickFeedback = LocalClickFeedback.current
    val shown = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so it runs once per entry into composition: the dialog content first composes
    // with shown false, then sees it become true.
    LaunchedEffect(Unit) {
        shown.value = true
    }
    // On dismissal, click feedback plays first. Then, inside the coroutine, shown is cleared
    // before trailing is called, so trailing runs after the content has seen the flag drop.
    AppDialog(
        onDismissRequest = {
            clickFeedback.play()
            scope.launch {
                shown.value = false
                trailing()
            }
        },
        onShow = {}
    ) {
        // The arguments are positional, so their order must match DnsResultDialogContent's
        // parameter list exactly. Reordering either side would swap same-typed lambdas such as
        // trailing, footer and action.
        DnsResultDialogContent(
            spacing,
            showTimeout,
            showSecondary,
            items,
            shown,
            accentColor,
            clickFeedback,
            scope,
            trailing,
            footer,
            action,
            colors,
            selectedServer,
            content,
            header
        )
    }
}

@Composable
fun SpeedTestRow(
    server: SpeedTestServer,
    isSelected: Boolean,
    result: SpeedTestResult?,
    isTesting: Boolean,
    content: (SpeedTestServer) -> Unit
) {
    val accentColor = LocalAppStyle.current.accentColor
    val clickFeedback = LocalClickFeedback.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Feedback plays before the server is handed to the callback.
                clickFeedback.play()
                content(server)
            }
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A selected row tints the server icon with the accent color; otherwise it uses a fixed
        // slate gray.
        Icon(
            painterResource(R.drawable.ic_my_dns_server_new),
            "speed_test_server_icon",
            Modifier.size(18.dp),
            tint = if (isSelected) accentColor else Color(0xFF475569)
        )
        Spacer(Modifier.width(12.dp))

        Column(Modifier.weight(1f)) {
            val title = server.title
            val detail = server.detail
            val subtitle = server.subtitle
            Text(
                text = title,
                color = if (isSelected) accentColor else DefaultTextColor,
                fontSize = 14.sp,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Secondary line joins the non-blank parts
            if (subtitle.isNotBlank() || detail.isNotBlank()) {
                Spacer(Modifier.height(2.dp))
                // For example, subtitle "Frankfurt" with a blank detail gives "Frankfurt", and
                // subtitle "Frankfurt" with detail "Primary" gives "Frankfurt · Primary".
                Text(
                    text = listOfNotNull(
                        if (subtitle.isNotBlank()) subtitle else null,
                        if (detail.isBlank()) null else detail
                    ).joinToString(" \u00b7 "),
                    color = if (isSelected) accentColor else DefaultTextColor,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        Spacer(Modifier.width(8.dp))

        // The spinner wins over any stored result while a test runs. When the row is not testing
        // and has no result, only the two spacers occupy the trailing space.
        if (isTesting) {
            CircularProgressIndicator(
                modifier = Modifier.size(12.dp),
                color = Color(0xFF64748B),
                strokeWidth = 1.5.dp
            )
        } else if (result != null) {
            val latencyMs = result.latencyMs
            // A latency of -1 marks a timeout, so -1 shows "timeout" and 42 shows "42 ms".
            // Highlighted results are drawn semibold.
            Text(
                text = if (latencyMs == -1) "timeout" else "$latencyMs ms",
                color = accentColor,
                fontSize = 12.sp,
                fontWeight = if (result.highlighted) FontWeight.SemiBold else FontWeight.Normal
            )
        }

        Spacer(Modifier.width(8.dp))
    }
}
