/*
 * These are the speed-test screen's composables. SpeedTestRoute reads three state flows from the
 * view model and forwards events, notices and running changes through keyed effects. It then turns
 * the raw numbers into the strings of a SpeedTestDisplay. SpeedTestContent uses that display to
 * choose the running, results or idle screen, while the route also composes the server picker
 * sheet, whose callbacks lead back to the view model. SpeedSummary and TestsLeftBadge are small
 * standalone pieces: a download/upload row and a daily test counter pill.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import website.techalbania.generaldns.R

@Composable
fun SpeedSummary(download: String, upload: String) {
    // Both items share the divider thickness and accent colour from the theme extras composition
    // local.
    val theme = ThemeExtrasLocalKey.current
    val dividerThickness = theme.dividerThickness
    val color = ThemeExtrasLocalKey.current.accentColor
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(top = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        SpeedItem(
            label = "Download",
            value = download,
            icon = painterResource(R.drawable.ic_my_dns_download),
            color = color,
        )
        // With the row's height set to IntrinsicSize.Min, the row takes its tallest child's
        // minimum height, so any child that fills the height gets a finite height to span.
        VerticalDivider(dividerThickness)
        SpeedItem(
            label = "Upload",
            value = upload,
            icon = painterResource(R.drawable.ic_my_dns_upload),
            color = color,
        )
    }
}

@Composable
private fun RowScope.SpeedItem(label: String, value: String, icon: Painter, color: Color) {
    // Weight 1f on each item splits the row evenly between download and upload.
    Column(
        modifier = Modifier.Companion.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        InfoItemText(
            text = label,
            icon = icon,
            color = color,
            style = AppTypography.bodySmall,
        )
        TextSmall(
            text = value,
            modifier = Modifier.Companion.padding(vertical = 8.dp),
            style = AppTypography.bodyMedium,
        )
    }
}

@Composable
fun TestsLeftBadge(
    modifier: Modifier = Modifier,
    count: Int,
    premium: Boolean = false,
    color: Color,
) {
    val allUsed = count == 0
    // The pill background is the same colour at 15% alpha, so it always matches the icon and text
    // tint.
    val bg = color.copy(alpha = 0.15f)
    // A 50 percent corner radius gives the pill fully rounded ends.
    val pillShape = RoundedCornerShape(50)
    Row(
        modifier = modifier
            .clip(pillShape)
            .background(bg)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.Companion.CenterVertically,
    ) {
        // The icon appears only when premium is false.
        if (!premium) {
            Icon(
                painter = painterResource(R.drawable.ic_my_dns_premium),
                contentDescription = null,
                modifier = Modifier.Companion.size(13.dp),
                tint = color,
            )
        }
        // Premium is checked before the zero count. Premium with 0 shows "0 / 3". Non-premium with
        // 0 shows "No tests left today", and with 2 shows "2 / 3 free today".
        TextSmall(
            text = when {
                premium -> "$count / 3"
                allUsed -> "No tests left today"
                else -> "$count / 3 free today"
            },
            color = color,
            fontSize = 11.sp,
            fontWeight = ub1.r,
            maxLines = 1,
        )
    }
}

@Composable
fun SpeedTestRoute(
    modifier: Modifier,
    isActive: Boolean,
    isPremium: Boolean,
    onLimitReached: () -> Unit,
    onRunningChange: (Boolean) -> Unit,
    vm: SpeedTestLimiter = hiltViewModel(),
) {
    val controller = LocalUiController.current
    val uiState by vm.uiState.collectAsState()
    val speedTestData by vm.speedFlow.collectAsState()
    val testsLeft by vm.testCountState.collectAsState()

    // A keyed effect reruns only when its key changes, so the same event or notice value arriving
    // twice in a row is handled once.
    LaunchedEffect(uiState.event) {
        vm.handleEvent(uiState.event, controller)
    }
    LaunchedEffect(uiState.notice) {
        vm.handleNotice(uiState.notice)
    }
    // This also fires on first composition, so the caller always receives the initial running
    // flag.
    LaunchedEffect(uiState.isRunning) {
        onRunningChange(uiState.isRunning)
    }

    // Build the display model: speeds and latencies fall back to "-" until measured
    val state = uiState
    // The download flag is checked first, so if both phase flags are set the download speed is
    // shown. The gauge value below follows the same rule.
    val currentSpeed = when {
        state.isDownloading -> state.downloadSpeed.toString()
        state.isUploading -> state.uploadSpeed.toString()
        else -> "-"
    }
    // A zero or negative value counts as not yet measured. For example, ping 0 gives "-" and ping
    // 23 gives "23 ms".
    val ping = if (state.ping > 0) "${state.ping} ms" else "-"
    val jitter = if (state.jitter > 0) "${state.jitter} ms" else "-"
    val download = if (state.downloadSpeed > 0.0) "${state.downloadSpeed} mbs" else "-"
    val peakDownload = if (state.peakDownloadSpeed > 0.0) "${state.peakDownloadSpeed} mbs" else "-"
    val peakUpload = if (state.peakUploadSpeed > 0.0) "${state.peakUploadSpeed} mbs" else "-"
    // The server name prefers the benchmark's best server, then the selected server, then an empty
    // string. An empty name keeps SpeedTestContent out of the results branch.
    val serverName = state.bestServer?.server?.name ?: state.selectedServer?.name ?: ""
    val serverSponsor = state.bestServer?.server?.sponsorName ?: state.selectedServer?.sponsorName ?: ""
    val upload = if (state.uploadSpeed > 0.0) "${state.uploadSpeed} mbs" else "-"
    val gaugeValue = when {
        state.isDownloading -> state.downloadSpeed.toFloat()
        state.isUploading -> state.uploadSpeed.toFloat()
        else -> 0f
    }
    // The arguments are positional, so their order must match SpeedTestDisplay's constructor. The
    // flag near the end is true while either transfer phase is active.
    val display = SpeedTestDisplay(
        state.status,
        currentSpeed,
        ping,
        jitter,
        state.ipAddress,
        download,
        peakDownload,
        peakUpload,
        serverName,
        serverSponsor,
        upload,
        gaugeValue,
        state.progress,
        state.isDownloading || state.isUploading,
        state.isRunning,
    )

    // onStart hands the current premium flag, the latest speedTestData and onLimitReached to
    // checkActionAllowed.
    SpeedTestContent(
        modifier = modifier,
        display = display,
        isActive = isActive,
        isPremium = isPremium,
        testsLeft = testsLeft,
        onStart = { vm.checkActionAllowed(isPremium, speedTestData, onLimitReached) },
        onStop = vm::terminateTest,
        onOpenPicker = vm::openServerPicker,
    )

    // The sheet is composed on every pass, and its visibility comes from the first positional
    // argument. The remaining arguments and callbacks must stay in the order the sheet declares.
    ServerPickerSheet(
        uiState.showServerPicker,
        uiState.servers,
        uiState.selectedServer,
        uiState.loadingServers,
        uiState.benchmarking,
        uiState.pingResults,
        vm::selectServer,
        { vm.startWithSelectedServer(isPremium, speedTestData, onLimitReached) },
        vm::runServerBenchmark,
        { vm.refreshServers() },
        vm::closeServerPicker,
    )
}

@Composable
fun SpeedTestContent(
    modifier: Modifier,
    display: SpeedTestDisplay,
    isActive: Boolean,
    isPremium: Boolean,
    testsLeft: Int,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onOpenPicker: () -> Unit,
) {
    // A running test always wins. Results need a non-blank server name and both download and
    // upload measured. For example, download "50.0 mbs" with upload "-" falls through to idle.
    if (display.isRunning) {
        SpeedTestRunning(modifier, isActive, isPremium, testsLeft, display, 0L, onStop, onOpenPicker)
    } else if (display.serverName.isNotBlank() && display.download != "-" && display.upload != "-") {
        SpeedTestResults(
            modifier,
            SpeedTestResult(
                display.ping,
                display.jitter,
                display.download,
                display.serverName,
                display.serverSponsor,
                display.upload,
            ),
            isActive,
            onOpenPicker,
            { onStart() },
        )
    } else {
        SpeedTestIdle(modifier, isActive, isPremium, testsLeft, null, onOpenPicker, { onStart() })
    }
}
