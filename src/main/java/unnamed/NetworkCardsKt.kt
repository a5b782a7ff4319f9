/*
 * Two composables build a DNS screen's header and its server card. Both take styling from
 * composition locals and report every user action through callbacks. The card keeps only its own
 * UI state: whether the dropdown is open and whether delete mode is on. Each composable passes the
 * same presenter to showcaseTarget with its own index, 0 for the ping button and 1 for the server
 * card, plus a title and description pair.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

/**
 * Header row with a title, three round icon buttons and a 150dp hexagon image on the right,
 * aligned to the row's bottom edge.
 */
@Composable
fun NetworkShowcase(
    modifier: Modifier = Modifier,
    presenter: Presenter,
    rotated: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    onPingClick: () -> Unit,
    onNetworkNodeClick: () -> Unit,
    onInfoClick: () -> Unit
) {
    val cardStyle = ThemeLocals.cardStyle.current

    // Turns the rotated flag into a ping icon angle. When rotated flips to true, the angle eases
    // from 0f to 180f over 300 ms, and it eases back when the flag returns to false.
    val pingRotation by animateFloatAsState(
        targetValue = if (rotated) 180f else 0f,
        animationSpec = tween(
            durationMillis = 300,
            easing = androidx.compose.animation.core.FastOutSlowInEasing
        ),
        label = "pingRotation"
    )

    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier goes on this Row, not on the outer Column, so any size or padding
        // the caller sets applies to the row.
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // weight(1f) gives this column whatever width is left after the fixed 150dp image, and
            // the 16dp bottom padding lifts the buttons above the row's bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is drawn at 39sp in the current text color, and tapping it calls
                // onInfoClick.
                infoRow(
                    text = stringResource(R.string.config),
                    style = AppTypography.title.copy(fontSize = 39.sp),
                    false,
                    1,
                    LocalTextColor.current,
                    null,
                    onClick = { onInfoClick() }
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val iconRes = painterResource(R.drawable.ic_my_dns_add)
                    // One button serves two callbacks, chosen at tap time: onLongPress when
                    // enabled is true, onClick otherwise.
                    circleIconButton(
                        icon = iconRes,
                        onClick = { if (enabled) onLongPress() else onClick() }
                    )

                    // This ping button is showcase index 0, with a 4.dp value passed after the
                    // strings, and it spins with the animated pingRotation angle.
                    circleIconButton(
                        onClick = onPingClick,
                        modifier = Modifier.showcaseTarget(
                            presenter,
                            0,
                            stringResource(R.string.showcase_add_server_title),
                            stringResource(R.string.showcase_add_server_description),
                            4.dp
                        ),
                        icon = painterResource(R.drawable.ic_my_dns_ping),
                        rotation = pingRotation
                    )

                    // The network node button carries the EXPERIMENTAL badge style.
                    circleIconButton(
                        icon = painterResource(R.drawable.ic_my_dns_network_node),
                        onClick = onNetworkNodeClick,
                        badgeStyle = BadgeStyle.EXPERIMENTAL
                    )
                }
            }

            // The hexagon is tinted with the card accent color, so it follows the current card
            // style.
            ImageComposable(
                bitmap = painterResource(R.drawable.ic_my_dns_network_hexagon),
                modifier = Modifier.size(150.dp),
                tint = cardStyle.accent,
                contentDescription = "Network"
            )
        }
    }
}

/**
 * Card showing the current server's addresses and a power button, with an optional server dropdown
 * above them and a settings button beside them. Server ids go out through the Int callbacks.
 */
@Composable
fun DnsServerCard(
    modifier: Modifier = Modifier,
    highlightModifier: Modifier = Modifier,
    presenter: Presenter,
    connected: Boolean,
    selected: Boolean,
    model: DNSModel?,
    list: List<DNSModel>?,
    onServerSelected: (Int) -> Unit,
    onServerRemoved: (Int) -> Unit,
    onConnectToggle: (Int) -> Unit,
    onCustomServerChange: (Int) -> Unit,
    onSettingsClick: () -> Unit,
    onPrimaryClick: () -> Unit,
) {
    val cardStyle = ThemeLocals.cardStyle.current
    val themeColors = LocalThemeColors.current
    // Keyed on the whole model, so the state resets whenever the model changes, including to or
    // from null.
    val currentModel by remember(model) { mutableStateOf(model) }
    // Delete mode. The power button's secondary callback sets it, and while it is true, the
    // dropdown's item action removes a server instead of selecting it. rememberSaveable keeps it
    // across configuration changes.
    var expandedDeleteButton by rememberSaveable { mutableStateOf(false) }
    // Dropdown open state. The power button's tertiary callback toggles it, and clicking a
    // dropdown item closes it.
    var expanded by rememberSaveable { mutableStateOf(false) }

    // A selected card rounds only its top corners and keeps a flat bottom. Otherwise every corner
    // uses the radius minus the border width, clamped at zero: a radius of 16dp with a 2dp border
    // gives 14dp, and a radius of 1dp with a 2dp border gives 0dp.
    val cornerShape = if (selected) {
        RoundedCornerShape(
            topStart = cardStyle.cornerRadius,
            topEnd = cardStyle.cornerRadius,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )
    } else {
        RoundedCornerShape(
            max(
                0.dp,
                cardStyle.cornerRadius - cardStyle.borderWidth
            )
        )
    }

    // These colors are read during composition because the drawBehind lambda below runs in a draw
    // scope, where composition locals cannot be read.
    val glowColor = appColorScheme().primary
    val backgroundColor = themeColors.surface
    // A null model counts as IPv4.
    val useIPv6 = currentModel?.useIPv6 ?: false
    // Picks the IPv6 pair when the model's flag is true, else the IPv4 pair. With no model, both
    // addresses are null and become empty strings at the power button.
    val firstDnsAddr = if (currentModel?.useIPv6 == true) {
        currentModel?.firstDNSiPv6
    } else {
        currentModel?.firstDNS
    }
    val secondDnsAddr = if (currentModel?.useIPv6 == true) {
        currentModel?.secondDNSiPv6
    } else {
        currentModel?.secondDNS
    }
    val port = currentModel?.portNumber

    // The fill and text colors swap when connected changes, each over 600 ms. Disconnected gives
    // an accent fill with surface text, and connected gives a surface fill with accent text.
    val mainButtonColor by animateColorAsState(
        targetValue = if (connected) backgroundColor else cardStyle.accent,
        animationSpec = tween(durationMillis = 600),
        label = "connect-button-color"
    )
    val connectButtonTextColor by animateColorAsState(
        targetValue = if (connected) cardStyle.accent else backgroundColor,
        animationSpec = tween(durationMillis = 600),
        label = "connect-button-color"
    )
    // When connected, the settings button fades to the accent color at 0.9 alpha.
    val optionsButtonColor by animateColorAsState(
        targetValue = if (connected) cardStyle.accent.copy(alpha = 0.9f) else cardStyle.accent,
        animationSpec = tween(durationMillis = 600),
        label = "settings-button-color"
    )

    // The shadow comes before clip so it is drawn outside the clipped shape. Its elevation is
    // 10dp, it does not clip, and both its ambient and spot colors are the accent.
    Column(
        modifier = modifier
            .showcaseTarget(
                presenter,
                1,
                stringResource(R.string.showcase_servers_card_title),
                stringResource(R.string.showcase_servers_card_description)
            )
            .fillMaxWidth()
            .shadow(10.dp, cornerShape, false, cardStyle.accent, cardStyle.accent)
            .clip(cornerShape)
            .background(backgroundColor)
            .drawBehind {
                // Fills the card's whole area with a rounded rectangle in glowColor, drawn beneath
                // the content that follows.
                drawRoundRect(
                    color = glowColor,
                    cornerRadius = CornerRadius(cardStyle.cornerRadius.toPx())
                )
            }
            .myDnsCardContainer(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list is treated like null, so the dropdown appears only when there is at least
        // one server.
        val dropdownList = list?.takeIf { it.isNotEmpty() }

        if (dropdownList != null) {
            ModelDropdown(
                null,
                0,
                rotationIcon = painterResource(R.drawable.ic_my_dns_network_node),
                expanded = expanded,
                serverName = currentModel?.name ?: "",
                connected = connected,
                list = dropdownList,
                onItemAction = { id ->
                    if (expandedDeleteButton) {
                        // In delete mode, the item's id is removed.
                        onServerRemoved(id)
                    } else {
                        // Outside delete mode, the id is first selected and then reported as a
                        // custom server change, in that order.
                        onServerSelected(id)
                        onCustomServerChange(id)
                    }
                },
                onItemClick = { id ->
                    onServerSelected(id)
                    expanded = false
                }
            )
        }

        // highlightModifier applies only while the card is selected.
        Box(
            modifier = if (selected) highlightModifier else Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Starts from the caller's modifier, like the outer Column. It then adds 2dp of top
            // padding for custom servers and padding of twice the border width on every side, so a
            // 2dp border gives 4dp.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = if (currentModel?.isCustomServer == true) 2.dp else 0.dp)
                    .padding(cardStyle.borderWidth * 2)
                    .myDnsCardContainer(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The border is drawn before the animated background, both with the same corner
                // radius. domain and domainRank always come from the IPv6 fields, whatever useIPv6
                // is, and the model passed on is a copy with useIPv6 set to the resolved flag.
                powerButtonWithLabel(
                    connected = connected,
                    useIPv6 = useIPv6,
                    firstDnsAddr = firstDnsAddr ?: "",
                    secondDnsAddr = secondDnsAddr ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .border(
                            cardStyle.borderWidth,
                            cardStyle.accent,
                            RoundedCornerShape(cardStyle.cornerRadius)
                        )
                        .background(mainButtonColor, RoundedCornerShape(cardStyle.cornerRadius)),
                    textColor = connectButtonTextColor,
                    domain = currentModel?.firstDNSiPv6 ?: "",
                    domainRank = currentModel?.secondDNSiPv6 ?: "",
                    port = port,
                    model = currentModel?.copy(useIPv6 = useIPv6),
                    onClick = onConnectToggle,
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = { value ->
                        expandedDeleteButton = value
                    },
                    onTertiaryClick = {
                        expanded = !expanded
                    }
                )
                // The 62 by 30dp settings button is disabled while connected.
                circleIconButton(
                    width = 62.dp,
                    height = 30.dp,
                    icon = painterResource(R.drawable.ic_my_dns_network_settings),
                    containerColor = optionsButtonColor,
                    onClick = onSettingsClick,
                    enabled = !connected
                )
            }
        }
    }
}
