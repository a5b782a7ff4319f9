/*
 * Builds a DNS settings screen in Compose as one column: a system section with a kill-switch
 * action and an autostart toggle, a mode picker, the selected mode's title and subtitle, a DoT
 * server input shown only in DOT mode, and an MTU field. Values are read from TextFieldState2
 * (currentMode, enabled, mtu), and mode, autostart, DoT and MTU edits are passed up through
 * callbacks instead of being stored here. The one exception is the MTU text, which is kept locally
 * while typing. Private helpers supply the repeated title and subtitle layouts, section labels and
 * dividers.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.R

/**
 * Wraps ModePickerOptions in a full-width card coloured with the cardBackground from
 * LocalAppColors, passing item as the selected mode and forwarding choices to onSelect.
 */
@Composable
fun DnsModePicker(
    modifier: Modifier,
    item: DnsMode,
    onSelect: SingleArgFunction
) {
    val colors = LocalAppColors.current
    ModePickerCard(modifier = Modifier.fillMaxWidth(), color = colors.cardBackground) {
        ModePickerOptions(colors = colors, selected = item, onSelect = onSelect)
    }
}

/**
 * Renders the whole screen from state. The enabled flag decides whether the autostart switch may
 * change the setting or only triggers onAction.
 */
@Composable
fun DnsSettingsContent(
        modifier: Modifier,
        state: TextFieldState2,
        enabled: Boolean,
        onAutostart: SingleArgFunction,
        onDns: SingleArgFunction,
        onMtu: SingleArgFunction,
        onDnsSubmit: SingleArgFunction,
        onMode: SingleArgFunction,
        onAction: ActionCallback2,
) {
    // The current mode drives three things: the picker's selection, the info title and subtitle
    // (string resources taken from the mode), and whether the DoT input is shown.
    val item = state.currentMode
    val ctx = LocalContext.current

    Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
    )
    {

        // ── SYSTEM ───────────────────────────────────────────────
        SectionLabel(stringResource(R.string.dns_settings_section_system))
        SettingWithContent(
                title = stringResource(R.string.dns_settings_kill_switch_title),
                subtitle = stringResource(R.string.dns_settings_kill_switch_subtitle),
                content = { KillSwitchAction(ctx) }
        )
        SettingsSpacer()
        // The switch position always comes from state.enabled, so it only moves once the caller
        // updates state. If enabled is false, a tap calls onAction() and onAutostart is not
        // called, so the switch stays where it was.
        ToggleSettingRow(
                title = stringResource(R.string.dns_settings_autostart_title),
                subtitle = stringResource(R.string.dns_settings_autostart_subtitle),
                checked = state.enabled,
                onCheckedChange = { checked -> if (enabled) onAutostart(checked) else onAction() },
                modifier = Modifier
        )
        SettingsSpacer()

        Spacer(Modifier.height(16.dp))

        SectionLabel(stringResource(R.string.dns_mode_picker_header))

        DnsModePicker(
            modifier = Modifier,
            item = item,
            onSelect = onMode
        )

        Spacer(Modifier.height(12.dp))


        // ── ACTIVE MODE INFO ─────────────────────────────────────
        SettingTitleWithSubtitle(
                title = stringResource(item.title),
                subtitle = stringResource(item.subtitle),
        )

        // CONTEXT-DRIVEN INPUTS
        AnimatedVisibility(
                visible = item == DnsMode.DOT,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut(),
        ) {
            // Shown only while item is DOT, and animates out with shrink and fade when another
            // mode is picked. Typing goes to onDns and submitting goes to onDnsSubmit.
            DotServerInput(state = state, onValueChange = onDns, onSubmit = onDnsSubmit)
        }
        SettingsSpacer()

        // ── ADVANCED ─────────────────────────────────────────────
        Spacer(Modifier.height(16.dp))

        SectionLabel("Advanced")

        // Edited text is reset whenever the stored MTU changes
        var mtuText by remember(state.mtu) { mutableStateOf(state.mtu.toString()) }

        // MTU is ALWAYS available
        Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top
        )
        {
            Text(
                    text = stringResource(R.string.dns_settings_mtu_title),
                    style = MaterialTheme.typography.titleSmall,
            )

            Text(
                    modifier = Modifier.padding(top = 2.dp, bottom = 8.dp),
                    text = stringResource(R.string.dns_settings_mtu_description),
                    style = MaterialTheme.typography.bodySmall,
            )

            // Each keystroke updates mtuText and passes the raw string, unparsed, to onMtu, so
            // onMtu can receive empty or partial text. Because mtuText is remembered with
            // state.mtu as its key, a new stored value resets the field. For example, stored 1500
            // and typed "150" calls onMtu("150"), and if the caller saves 150, the field is
            // rebuilt showing "150".
            TextField(
                    value = mtuText,
                    onValueChange = {
                        mtuText = it
                        onMtu(it)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("MTU") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
            )
        }
        BottomSpacer()
    }
}

/**
 * Stacks a title above a subtitle, with a 2dp gap, across the full width.
 */
@Composable
fun SettingTitleWithSubtitle(title: String, subtitle: String, modifier: Modifier = Modifier) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = title, style = MaterialTheme.typography.titleSmall)
        Text(
                modifier = Modifier.padding(top = 2.dp),
                text = subtitle,
                style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Shows the label uppercased with Kotlin's locale-independent uppercase(), so "Advanced" displays
 * as ADVANCED, with 8dp below it.
 */
@Composable
private fun SectionLabel(label: String) {
    Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = label.uppercase(),
            style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * Despite its name, this draws a divider line with 8dp of padding above and below, not empty
 * space.
 */
@Composable
private fun SettingsSpacer() {
    HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
}

/**
 * Same title and subtitle layout as SettingTitleWithSubtitle, but with 8dp under the subtitle and
 * arbitrary content placed below, here used for the kill-switch action.
 */
@Composable
private fun SettingWithContent(
        title: String,
        subtitle: String,
        modifier: Modifier? = null,
        content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = title, style = MaterialTheme.typography.titleSmall)
        Text(
                modifier = Modifier.padding(top = 2.dp, bottom = 8.dp),
                text = subtitle,
                style = MaterialTheme.typography.bodySmall,
        )
        content()
    }
}

@Composable
private fun ToggleSettingRow(
        title: String,
        subtitle: String,
        checked: Boolean,
        onCheckedChange: SingleArgFunction,
        modifier: Modifier = Modifier,
) {
    // The colours are rebuilt on each recomposition. Checked uses the app accent thumb on a
    // translucent white track, and unchecked uses a white thumb with the SwitchTrackOff and
    // SwitchBorderOff constants.
    val switchColors = SwitchDefaults.colors(
            checkedThumbColor = LocalAppColors.current.accent,
            checkedTrackColor = Color.White.copy(alpha = 0.2f),
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = SwitchTrackOff,
            uncheckedBorderColor = SwitchBorderOff,
    )
    Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets this text column take the leftover width, so long titles wrap instead of
        // pushing the switch off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.titleSmall)
            Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.width(12.dp))
        Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = switchColors,
        )
    }
}
