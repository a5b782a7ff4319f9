/*
 * Builds the Compose UI for a ping screen in two host-entry layouts, PingContent and PingDetails.
 * PingContent fades its sections in and handles back presses, while PingDetails is a plain variant
 * padded above the keyboard. Each layout keeps the typed host in remembered local state and passes
 * it to onSelectServer when isEnabled is true, otherwise to a fallback callback. The caller's
 * PingState decides the rest: the button is disabled with a spinner during PingLoadingState, and
 * below it sits either a red error message or PingStatistics. PingStatistics builds its reply
 * lines with PingSequenceRow and its summary lines with PingLabeledValue, all in monospace.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import website.techalbania.generaldns.R

/**
 * Callbacks split by control: the button sends host to onSelectServer or calls onDismiss, the
 * clear icon calls onRestart, and a back press while sections are shown calls onPing. Host text is
 * remembered here, so it is lost when this composable leaves composition.
 */
@Composable
fun PingContent(
    modifier: Modifier,
    state: PingState,
    onPing: () -> Unit,
    onSelectServer: (String) -> Unit,
    onRestart: () -> Unit,
    isEnabled: Boolean,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val cornerRadius = LocalAppStyle.current.cornerRadius
        val accentColor = LocalAppStyle.current.accentColor
        val feedback = LocalClickFeedback.current
        // showSettings starts false and is set true by the effect below. FadeInSection therefore
        // sees a change from false to true after the first composition instead of starting out
        // visible.
        var showSettings by remember {
            mutableStateOf(false)
        }
        val scope = rememberCoroutineScope()
        val focusManager = LocalFocusManager.current
        val clipboard = LocalClipboardManager.current
        var host by remember { mutableStateOf("") }
        // One 20dp horizontal padding modifier is shared by the two header texts. The input row
        // and button use no such padding.
        val paddingValues = Modifier.padding(horizontal = 20.dp)

        // Keyed on Unit, so this runs once each time PingContent enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            showSettings = true
        }
        // Back is intercepted only while showSettings is true. The handler sets it false, so a
        // second back press falls through to the next handler in the chain.
        BackHandler(showSettings) {
            feedback.perform()
            scope.launch {
                showSettings = false
                onPing()
            }
        }

        androidx.compose.material3.Text(
            text = stringResource(R.string.ping_section_header),
            style = AppTypography.titleLarge.copy(fontSize = 24.sp),
            modifier = paddingValues
        )
        SectionText(
            modifier = paddingValues,
            text = stringResource(R.string.ping_section_title),
            style = AppTypography.headlineSmall.copy(fontSize = 14.sp, lineHeight = 16.sp)
        )

        // The delays stagger the sections: the input row starts at 100ms and the button at 150ms.
        FadeInSection(visible = showSettings, delayMillis = 100, durationMillis = 500) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextField(
                    value = host,
                    onValueChange = { host = it },
                    modifier = Modifier.weight(1f),
                    label = { Text(text = "Host") },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(cornerRadius),
                    colors = TextFieldDefaults.colors(
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
                // getText returns null when the clipboard holds no text, and host is then left
                // unchanged. Clearing focus afterwards takes focus off the text field.
                IconButton(onClick = {
                    feedback.perform()
                    clipboard.getText()?.let { host = it.text }
                    focusManager.clearFocus()
                }) {
                    Icon(Icons.Default.ContentPaste, contentDescription = null, tint = accentColor)
                }
                // Here clearing the host calls onRestart, whereas the matching clear icon in
                // PingDetails calls onPing.
                IconButton(onClick = {
                    feedback.perform()
                    host = ""
                    onRestart()
                }) {
                    Icon(Icons.Default.Clear, contentDescription = null, tint = accentColor)
                }
            }
        }
        FadeInSection(visible = showSettings, delayMillis = 150, durationMillis = 450) {
            // Clearing focus first takes focus off the field before the callback runs. With
            // isEnabled false the typed host is not used at all and onDismiss runs instead.
            Button(
                onClick = {
                    feedback.perform()
                    focusManager.clearFocus()
                    if (isEnabled) onSelectServer(host) else onDismiss()
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = state != PingLoadingState,
                shape = RoundedCornerShape(cornerRadius),
                colors = ButtonDefaults.buttonColors(containerColor = accentColor)
            ) {
                if (state == PingLoadingState) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = accentColor)
                } else {
                    Text(text = "Ping")
                }
            }
        }

        Spacer(Modifier.height(16.dp))

        // Only error and stats states render anything below the spacer; loading and any other
        // state show nothing here. Both results get 12dp horizontal padding.
        when (state) {
            is PingErrorState ->
                Text(
                    text = state.message,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = Color.Red,
                    style = AppTypography.bodyMedium
                )

            is PingStatsState ->
                PingStatistics(state.stats, modifier = Modifier.padding(horizontal = 12.dp))

            else ->
                Unit
        }
    }
}

/**
 * Offers the same host-entry flow as PingContent with no fade-in and no back handling. The clear
 * icon appears only when host is non-empty and calls onPing. The button sends host to
 * onSelectServer when isEnabled, otherwise it calls onRestart.
 */
@Composable
fun PingDetails(
    modifier: Modifier,
    state: PingState,
    onSelectServer: (String) -> Unit,
    onPing: () -> Unit,
    isEnabled: Boolean,
    onRestart: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val clipboard = LocalClipboardManager.current
    val cornerRadius = LocalAppStyle.current.cornerRadius
    val accentColor = LocalAppStyle.current.accentColor
    val feedback = LocalClickFeedback.current
    var host by remember { mutableStateOf("") }
    // imePadding adds bottom padding equal to the on-screen keyboard inset, so the column's
    // content stays above the keyboard while typing.
    Column(modifier = modifier.imePadding(), verticalArrangement = Arrangement.Top) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextField(
                value = host,
                onValueChange = { host = it },
                label = { Text(text = "Host") },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    imeAction = ImeAction.Done
                ),
                singleLine = true,
                shape = RoundedCornerShape(cornerRadius),
                colors = TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                modifier = Modifier.weight(1f).fillMaxWidth().padding(top = 12.dp)
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = {
                    feedback.perform()
                    clipboard.getText()?.let { host = it.text }
                    focusManager.clearFocus()
                }) {
                    Icon(Icons.Default.ContentPaste, contentDescription = null, tint = accentColor)
                }
                // The clear icon is tied to host: for host "" it is hidden, and typing "a"
                // animates it in. Clearing the host hides it again.
                AnimatedVisibility(visible = host.isNotEmpty()) {
                    IconButton(onClick = {
                        feedback.perform()
                        host = ""
                        onPing()
                    }) {
                        Icon(Icons.Default.Clear, contentDescription = null, tint = accentColor)
                    }
                }
            }
        }

        Spacer(Modifier.height(12.dp))

        Button(
            onClick = {
                feedback.perform()
                focusManager.clearFocus()
                if (isEnabled) onSelectServer(host) else onRestart()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = state != PingLoadingState,
            shape = RoundedCornerShape(cornerRadius),
            colors = ButtonDefaults.buttonColors(containerColor = accentColor)
        ) {
            if (state == PingLoadingState) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = accentColor)
            } else {
                Text(text = "Ping")
            }
        }

        Spacer(Modifier.height(16.dp))

        // Unlike PingContent, the results get no extra horizontal padding, so they line up with
        // the column edges set by the caller's modifier.
        when (state) {
            is PingErrorState ->
                Text(text = state.message, color = Color.Red, style = AppTypography.bodyMedium)

            is PingStatsState ->
                PingStatistics(state.stats)

            else ->
                Unit
        }
    }
}

/**
 * The replies block is drawn only when stats.replies is non-empty, but the summary is always
 * drawn. The whole panel sits on the accent color at 10% alpha with the shared corner radius.
 */
@Composable
fun PingStatistics(stats: PingStats, modifier: Modifier = Modifier) {
    val replies = stats.replies
    val cornerRadius = LocalAppStyle.current.cornerRadius
    val accentColor = LocalAppStyle.current.accentColor
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(accentColor.copy(alpha = 0.1f), RoundedCornerShape(cornerRadius))
            .padding(horizontal = 18.dp, vertical = 14.dp)
    ) {

        // With no replies, the header, list and both spacers are skipped, so the summary header
        // becomes the first line inside the panel.
        if (replies.isNotEmpty()) {
            Text(
                text = "> " + stringResource(R.string.ping_section_replies),
                fontSize = 14.sp,
                fontFamily = FontFamily.Monospace
            )
            Spacer(Modifier.height(6.dp))
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // One row is drawn per reply in list order, spaced 4dp apart.
                replies.forEach { PingSequenceRow(it) }
            }
            Spacer(Modifier.height(18.dp))
        }

        Text(
            text = "> " + stringResource(R.string.ping_section_summary),
            fontSize = 14.sp,
            fontFamily = FontFamily.Monospace
        )
        Spacer(Modifier.height(8.dp))
        Column(modifier = Modifier.fillMaxWidth().padding(start = 4.dp)) {
            PingLabeledValue(
                value = stats.transmitted,
                label = stringResource(R.string.ping_label_transmitted)
            )
            PingLabeledValue(
                value = stats.received,
                label = stringResource(R.string.ping_label_received)
            )
            // A percent sign is appended to packetLoss as it stands, so a value of 25 renders as
            // "<label>: 25%".
            PingLabeledValue(
                value = "${stats.packetLoss}%",
                label = stringResource(R.string.ping_label_loss)
            )
            // Each missing timing shows as "-". For example, minTime null, avgTime 12 and maxTime
            // 15 give "- / 12 / 15 ms".
            PingLabeledValue(
                value = "${stats.minTime ?: "-"} / ${stats.avgTime ?: "-"} / ${stats.maxTime ?: "-"} ms",
                label = stringResource(R.string.ping_label_min_avg_max)
            )

        }
    }
}

/**
 * value is typed Any and turned into text by string interpolation, so numbers and preformatted
 * strings share one "label: value" format.
 */
@Composable
fun PingLabeledValue(value: Any, label: String) {
    Text(
        text = "$label: $value",
        fontSize = 13.sp,
        fontFamily = FontFamily.Monospace
    )
}

/**
 * Fields are separated by two spaces and "ms" is appended to time. For example, seq 1, ttl 64 and
 * time 12.3 give "seq=1  ttl=64  time=12.3ms".
 */
@Composable
fun PingSequenceRow(reply: PingReply) {
    val content = "seq=${reply.seq}  ttl=${reply.ttl}  time=${reply.time}ms"
    Text(
        text = content,
        fontSize = 13.sp,
        fontFamily = FontFamily.Monospace,
        modifier = Modifier.fillMaxWidth().padding(start = 4.dp),
    )
}
