/*
 * Two Compose dropdowns let the user pick a DNS server from a list. Each shows the current server
 * name in an outlined card that anchors an exposed dropdown menu: a title row, a divider, then one
 * row per server, with a check mark on the current one. Padding and colors come from
 * LocalThemeExtras and LocalThemeColors. The chosen DnsServer goes to onServerSelected and neither
 * dropdown stores a selection, so the caller must pass the new name back as dnsServer for the card
 * and check mark to change. The first keeps its open state private, while the second mirrors a
 * caller-owned expanded flag, syncs it both ways through two effects and animates its arrow.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import website.techalbania.generaldns.R

/**
 * The open state lives only in this composable, so the caller can neither open nor close the menu.
 * title is a string resource id shown in the menu's header row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DnsServerDropdown(
    modifier: Modifier,
    title: Int = R.string.choose_dns_server,
    icon: Painter,
    dnsServer: String,
    enabled: Boolean,
    servers: List<DnsServer>,
    onServerSelected: (DnsServer) -> Unit
) {
    val extras = LocalThemeExtras.current
    val contentPadding = extras.contentPadding
    val cardContainerColor = extras.cardContainerColor
    val colors = LocalThemeColors.current

    // remember keeps the flag across recompositions; the menu starts closed each time this enters
    // composition.
    var expanded by remember { mutableStateOf(false) }

    Box(modifier = modifier.fillMaxWidth()) {
        // The new value is taken only while enabled, so a disabled dropdown cannot be opened from
        // the card. Disabling only greys the name and arrow.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { if (enabled) expanded = it },
            modifier = Modifier.fillMaxWidth()
        ) {
            // menuAnchor ties the card to the menu, so tapping the card triggers onExpandedChange
            // and the menu is placed against the card.
            OutlinedCard(
                modifier = Modifier.menuAnchor().fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = cardContainerColor),
                border = colors.borderStroke()
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colors.onSurfaceVariant
                    )
                    // weight(1f) gives the name all leftover width, which pushes the arrow to the
                    // right edge.
                    Text(
                        text = dnsServer,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge,
                        color = if (enabled) colors.textPrimary else colors.textDisabled
                    )
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        tint = if (enabled) colors.iconPrimary else colors.textDisabled
                    )
                }
            }

            // Dismissal, such as a tap outside or back, closes the menu even while disabled.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // The header row toggles the flag; since it is only visible while open, clicking
                // it closes the menu.
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = title)) },
                    onClick = { expanded = !expanded },
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(contentPadding)
                )

                Divider(color = colors.borderPrimary)
                // Each row hands the whole DnsServer to the callback and then closes the menu. The
                // check compares server.name with dnsServer, so dnsServer must be the name, not
                // the localized label; if nothing matches no row is checked, and duplicate names
                // are all checked.
                servers.forEach { server ->
                    DropdownMenuItem(
                        text = { Text(text = server.localizedName()) },
                        onClick = {
                            onServerSelected(server)
                            expanded = false
                        },
                        trailingIcon = {
                            if (server.name == dnsServer) {
                                Icon(imageVector = Icons.Default.Done, contentDescription = null)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(contentPadding)
                    )
                }
            }
        }
    }
}

/**
 * Here expanded belongs to the caller, which hears every local change through onExpandedChange and
 * can push a new value back in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DnsServerDropdownAnimated(
    modifier: Modifier = Modifier,
    title: Int = R.string.choose_dns_server,
    icon: Painter,
    dnsServer: String,
    enabled: Boolean,
    expanded: Boolean,
    servers: List<DnsServer>,
    onServerSelected: (DnsServer) -> Unit,
    onExpandedChange: (Boolean) -> Unit
) {
    val extras = LocalThemeExtras.current
    val contentPadding = extras.contentPadding
    val cardContainerColor = extras.cardContainerColor
    val colors = LocalThemeColors.current
    // The seed from expanded is read only on first composition; later caller values arrive through
    // the effect below.
    var internalExpanded by remember { mutableStateOf(expanded) }

    // One transition on internalExpanded drives both arrow animations, so rotation and fade always
    // share a target.
    val transition = updateTransition(targetState = internalExpanded, label = "iconTransition")

    // The icon is KeyboardArrowUp, so 180° while closed makes it point down, and it turns to 0°
    // (up) over 300 ms when opened.
    val rotation by transition.animateFloat(
        transitionSpec = {
            tween(
                durationMillis = 300,
                easing = EaseInOut
            )
        }
    ) { isExpanded ->
        if (isExpanded) 0f else 180f
    }

    // targetState is the state being moved to, so opening fades the arrow to 0.3 at once, while
    // closing waits 50 ms before fading back to 1 over 250 ms.
    val alpha by transition.animateFloat(
        transitionSpec = {
            tween(
                durationMillis = 250,
                delayMillis = if (targetState) 0 else 50,
                easing = EaseInOut
            )
        }
    ) { isExpanded ->
        if (isExpanded) 0.3f else 1f
    }

    // Reports every change of the local state to the caller
    LaunchedEffect(internalExpanded) {
        // This also runs on first composition, so the caller is told the seeded value straight
        // away.
        onExpandedChange(internalExpanded)
    }

    // Follows the caller's value when it changes
    LaunchedEffect(expanded) {
        // A caller change sets internalExpanded, which reruns the effect above and reports the
        // same value back once. Because the values then match, no further round trip follows.
        internalExpanded = expanded
    }

    Box(modifier = modifier.fillMaxWidth()) {
        // Unlike the first dropdown, this flips the local flag instead of using the value offered,
        // still only while enabled.
        ExposedDropdownMenuBox(
            expanded = internalExpanded,
            onExpandedChange = { if (enabled) internalExpanded = !internalExpanded },
            modifier = Modifier.fillMaxWidth()
        ) {
            OutlinedCard(
                modifier = Modifier.menuAnchor().fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = cardContainerColor,
                    contentColor = colors.textPrimary,
                    disabledContainerColor = cardContainerColor,
                    disabledContentColor = colors.textDisabled
                ),
                border = colors.borderStroke()
            ) {
                // Padding comes from the theme's contentPadding on all sides rather than fixed
                // horizontal and vertical values.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(contentPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colors.onSurfaceVariant
                    )
                    Text(
                        text = dnsServer,
                        modifier = Modifier.weight(1f),
                        color = if (enabled) colors.textPrimary else colors.textDisabled
                    )
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowUp,
                        contentDescription = null,
                        tint = if (enabled) colors.iconPrimary else colors.textDisabled,
                        modifier = Modifier.rotate(rotation).alpha(alpha)
                    )
                }
            }

            ExposedDropdownMenu(
                expanded = internalExpanded,
                onDismissRequest = { internalExpanded = false }
            ) {
                // Both the header and server rows take enabled, so if the dropdown is disabled
                // while open, rows ignore clicks and only dismissal closes the menu.
                DropdownMenuItem(
                    text = { Text(text = stringResource(id = title)) },
                    onClick = { internalExpanded = !internalExpanded },
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(contentPadding),
                    enabled = enabled
                )

                Divider(color = colors.borderPrimary)

                servers.forEach { server ->
                    DropdownMenuItem(
                        text = {
                            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                Text(text = server.localizedName(), style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
                                // The check fades in and out, so a new dnsServer from the caller
                                // animates while the menu is still open.
                                AnimatedVisibility(
                                    visible = server.name == dnsServer,
                                    enter = fadeIn(),
                                    exit = fadeOut()
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.Done,
                                        contentDescription = null,
                                        tint = colors.iconPrimary,
                                        modifier = Modifier.size(20.dp)
                                    )
                                }
                            }
                        },
                        onClick = {
                            onServerSelected(server)
                            internalExpanded = false
                        },
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(contentPadding),
                        enabled = enabled
                    )
                }
            }
        }
    }
}
