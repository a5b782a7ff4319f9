/*
 * Connects settings state and callbacks to lower-level Compose rows. ProvideContentColor sets the
 * animated content color as a composition local, then renders the button's inner content under it.
 * Ipv6ToggleItem works out the switch state from a DNS model that may be null and builds its
 * change handler only when its inputs change. SettingsScreenBody reads the current UI state and
 * passes it to SettingsContent together with view-model setter references that stay the same
 * between recompositions.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

/**
 * Provides the animated content color to the inner content.
 */
@Composable
fun ProvideContentColor(
    contentColor: State<Color>,
    contentStyle: ContentStyle,
    isEnabled: Boolean,
    contentSlot: ContentSlot
) {
    // Reading value here subscribes this composable to the color state, so each animated color
    // change recomposes the provider with the new color.
    CompositionLocalProvider(cf0.a provides contentColor.value) {
        // The content runs inside the provider lambda so it sees the provided color; passing
        // currentComposer and 0 calls the slot as a composable lambda directly.
        ButtonInnerContent(contentStyle, isEnabled, contentSlot).invoke(currentComposer, 0)
    }
}

/**
 * Full-width toggle row for the IPv6 setting of a DNS entry.
 */
@Composable
fun Ipv6ToggleItem(
    model: DNSModel?,
    onModelChange: (DNSModel) -> Unit,
    onUpdated: () -> Unit,
    isEnabled: Boolean
) {
    val modifier = Modifier.fillMaxWidth()
    val icon = painterResource(R.drawable.ic_my_dns_ip_globe)
    // A null model always shows unchecked, so the row can render before any DNS entry is loaded.
    val checked = model != null && model.useIPv6
    // The handler is rebuilt only when one of these four keys changes, so SettingsToggleRow keeps
    // the same callback instance across unrelated recompositions.
    val onCheckedChange = remember(isEnabled, onModelChange, model, onUpdated) {
        Ipv6ToggleHandler(isEnabled, onModelChange, model, onUpdated)
    }
    SettingsToggleRow(
        modifier,
        "iPv6",
        0f,
        0f,
        icon,
        checked,
        onCheckedChange,
        { DnsModelRowContent(2, onModelChange, model).invoke(currentComposer, 0) }
    )
}

/**
 * Scrollable settings content wired to the view model's setters.
 */
@Composable
fun SettingsScreenBody(
    viewModel: SettingsViewModel,
    onBack: () -> Unit,
    uiState: State<SettingsUiState>,
    isEnabled: Boolean
) {
    val modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
    // Reading the state value here recomposes the whole body on every UI state change.
    val state = uiState.value
    // Keyed on viewModel, each bound reference stays equal between recompositions and is rebuilt
    // only for a new view model instance.
    val onVpnMtuChange = remember(viewModel) { viewModel::setVpnMtu }
    val onDnsModeChange = remember(viewModel) { viewModel::setDnsMode }
    val onFirstChunkSizeChange = remember(viewModel) { viewModel::setFirstChunkSize }
    val onAutoStartOnBootChange = remember(viewModel) { viewModel::setAutoStartOnBoot }
    val onInterChunkDelayChange = remember(viewModel) { viewModel::setInterChunkDelayMs }
    SettingsContent(
        modifier,
        state,
        isEnabled,
        onAutoStartOnBootChange,
        onFirstChunkSizeChange,
        onVpnMtuChange,
        onInterChunkDelayChange,
        onDnsModeChange,
        onBack
    )
}
