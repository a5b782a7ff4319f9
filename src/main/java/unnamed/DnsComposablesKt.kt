/*
 * Composable cards that each wrap their content in CardComponents.BorderedCard at full width and
 * route taps and long presses to callbacks. ServerCard is the only one whose border width, border
 * color and container color depend on a flag, isActive. The others use the theme accent as a tint
 * and leave styling to their content composables. ServerInfoCard hands its ProgressState to
 * handleServerInfoClick on tap. SelectableItem lets SpeedTestContent handle both click callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import website.techalbania.generaldns.domain.models.DNSModel

@Composable
fun ToggleCard(
    enabled: Boolean,
    onTitleClick: () -> Unit,
    onToggle: () -> Unit
) {
    val tint = ThemeLocals.current.accent

    // A tap calls onToggle and a long press calls onTitleClick, so the two gestures map to
    // different callbacks.
    CardComponents.BorderedCard(
        modifier = Modifier.fillMaxWidth(),
        onClick = { onToggle() },
        onLongClick = { onTitleClick() }
    ) {
        // The compact flag receives the enabled state.
        DnsConfigCardContent(
            tint = tint,
            compact = enabled
        )
    }
}

@Composable
fun ServerCard(
    isActive: Boolean,

    isConnected: Boolean,

    dnsModel: DNSModel?,
    ipState: State<ProgressState>,
    onClick: () -> Unit,
) {
    val theme = ThemeLocals.current

    // The target combines the theme accent with 0.3f when active or 0.08f otherwise. All three
    // values below share the same 600 argument to ot.D, so they switch together whenever isActive
    // changes.
    val bgColorAnim = ty3.a(
        targetValue = m60.b(theme.accent, if (isActive) 0.3f else 0.08f),
        animationSpec = ot.D(600),
        label = "connect_button_color"
    )

    val mainCardColorAnim = ty3.a(
        targetValue = m60.b(theme.accent, if (isActive) 0.3f else 0.5f),
        animationSpec = ot.D(600),
        label = "accent_color_server"
    )

    // An active card targets zero border width, and an inactive card targets the theme's border
    // width.
    val mainCardWidthAnim = wd.a(
        targetValue =
            if (isActive) qv0(0f) else theme.borderWidth,
        animationSpec = ot.D(600),
        label = "border_width_server"
    )

    val mainCardColor =
        mainCardColorAnim.value

    val borderWidth = mainCardWidthAnim.value


    // Long press is a no-op here, so only a tap reaches onClick.
    CardComponents.BorderedCard(
        modifier = Modifier.fillMaxWidth(),
        borderWidth = borderWidth,
        borderColor = mainCardColor,
        containerColor = bgColorAnim.value,
        onClick = { onClick() },
        onLongClick = {}
    ) {
        ServerCardContent(theme, isConnected, ipState, dnsModel, isActive)
    }
}

@Composable
fun ActionRow(
    onClick: () -> Unit
) {
    val color = ThemeLocals.current.accent

    CardComponents.BorderedCard(
        modifier = Modifier.fillMaxWidth(),
        onClick = { onClick() },
        onLongClick = {}
    ) {
        GlanceWidgetColorRow(
            color = color,
            onClick = onClick
        )
    }
}

@Composable
fun ServerInfoCard(
    modifier: Modifier,
    isActive: Boolean,
    isConnected: Boolean,
    index: Int,
    state: ProgressState = ProgressState("", "", "-", "-", "-", "-", "-", "-", "", "", "-", 0f, 0f, false, false),
    onCopyClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    val tint = ThemeLocals.current.accent

    // The tap passes the current state, which is the placeholder default unless the caller
    // supplies one, together with both callbacks.
    CardComponents.BorderedCard(
        modifier = modifier.fillMaxWidth(),
        onClick = { handleServerInfoClick(state, onCopyClick, onDeleteClick) },
        onLongClick = {}
    ) {
        ServerInfoCardContent(
            index = index,
            tint = tint,
            isActive = isActive,
            isConnected = isConnected
        )
    }
}

@Composable
fun SelectableItem(
    modifier: Modifier,
    model: SpeedTestResult?,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {

    // The outer card ignores taps, and SpeedTestContent receives onClick and onLongClick instead.
    CardComponents.BorderedCard(
        modifier = modifier.fillMaxWidth(),
        onClick = {}
    ) {
        SpeedTestContent(
            model = model,
            onLongClick = onLongClick,
            selected = selected,
            onClick = onClick
        )
    }
}
