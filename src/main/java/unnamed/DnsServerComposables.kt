/*
 * Builds the Compose card that shows one DNS server in a list, in four nested layers.
 * SelectableServerCard draws the animated, clickable frame. DnsServerCard stacks the details over
 * an edit row and holds the delete confirmation state. ServerDetails draws the selection circle,
 * name and addresses, and ProtocolBadges draws latency, protocol tags, a favorite button and a
 * benchmark spinner. The boolean flags and callbacks are renamed as they pass down, so trace each
 * one before changing it. The only local state is the dialog flag in DnsServerCard; everything
 * else comes from the DNSModel and the flags on each recomposition.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

/**
 * Shows edit and delete buttons only when the caller passes isCustom and the model itself reports
 * a custom server; otherwise the padded Row is composed empty. Both callbacks are forwarded
 * unchanged, so any haptic feedback or confirmation has to come from the caller.
 */
@Composable
fun ServerRowWithActions(
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    model: DNSModel,
    isCustom: Boolean
) {
    Row(
        modifier = Modifier.padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if (isCustom && model.isCustomServer()) {
            PowerButtonWithLabel(
                modifier = Modifier.padding(start = 12.dp),
                width = 40.dp,
                height = 28.dp,
                icon = painterResource(R.drawable.ic_my_dns_settings_ethernet),
                onClick = onEdit
            )
            // The built-in custom server entry cannot be deleted
            if (model.getName() != "Custom DNS Server") {
                PowerButtonWithLabel(
                    modifier = Modifier.padding(start = 12.dp),
                    width = 40.dp,
                    height = 28.dp,
                    icon = painterResource(R.drawable.ic_my_dns_delete),
                    onClick = onDelete
                )
            }
        }
    }
}


/**
 * Stacks ServerDetails above a row that shows the DoH URL and action buttons while isEditing is
 * true. ServerDetails receives isEditing as its isSelected and isSelected as its isEnabled. It
 * also receives onEdit as its onSelect and onSelect as its onEdit, so the names here do not match
 * those inside ServerDetails.
 */
@Composable
fun DnsServerCard(
    modifier: Modifier,
    outerModifier: Modifier,
    model: DNSModel,
    isSelected: Boolean,
    isEditing: Boolean,
    isEnabled: Boolean,
    onSelect: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onToggle: () -> Unit
) {
    val haptics = LocalGeneralHaptics.current
    // Holds whether the delete confirmation is open. It is remembered per card, so each card has
    // its own dialog, and the flag resets if the card leaves composition.
    val showDialog = remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) in this Column gives the details the vertical space left after the action row
        // is measured.
        ServerDetails(
            modifier = Modifier.weight(1f),
            outerModifier = outerModifier,
            model = model,
            isSelected = isEditing,
            isEnabled = isSelected,
            onSelect = onEdit,
            onEdit = onSelect
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The URL takes weight(1f), so it fills the width left by the buttons. It is cut to
            // one line with an ellipsis instead of pushing the buttons off the row.
            AnimatedVisibility(
                visible = isEditing,
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = model.getDohUrl(),
                    style = typography.labelMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // isEnabled is forwarded as isCustom, so the buttons appear only when this flag and
            // the model's own custom check both hold. Delete does not call onDelete directly: it
            // opens the dialog, and onDelete runs only on confirm.
            AnimatedVisibility(visible = isEditing) {
                ServerRowWithActions(
                    onEdit = {
                        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                        onEdit()
                    },
                    onDelete = {
                        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                        showDialog.value = true
                    },
                    model = model,
                    isCustom = isEnabled
                )
            }
        }
    }

    // The dialog is composed outside the Column, so showing it never changes the card's layout.
    // Confirming runs onDelete before closing.
    if (showDialog.value) {
        ServerActionDialog(
            model = model,
            onDismiss = { showDialog.value = false },
            onConfirm = {
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                onDelete()
                showDialog.value = false
            }
        )
    }
}

/**
 * Draws the right-hand part of a server row: latency text, DoH and DoT tags, and a favorite
 * button, with a spinner beside them while a benchmark runs. animateContentSize on the outer Row
 * animates the width change when the spinner appears or disappears.
 */
@Composable
fun ProtocolBadges(
    model: DNSModel,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    val colors = LocalGeneralColor.current
    Row(
        modifier = Modifier.animateContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Latency is hidden while it is zero or negative. At 5000 or more the text is capped,
            // so 6200 shows ">5000ms". Below 5000 the value is printed as it is, with "ms"
            // appended.
            AnimatedVisibility(visible = model.getLatency() > 0.0) {
                Text(
                    text = if (model.getLatency() >= 5000.0)
                        ">${5000}ms"
                    else
                        "${(model.getLatency())}ms",
                    style = typography.titleSmall,
                    color = colors.persianBlue
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start
            ) {
                // Each tag appears only when its field holds non-whitespace text, so a server can
                // show none, one or both tags. The DoT tag carries a 4 dp start gap that stays
                // even when the DoH tag is absent.
                if (!model.getDohUrl().isBlank()) {
                    Text(
                        text = "DoH",
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .background(colors.persianBlue.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp)
                            .clickable { },
                        color = colors.persianBlue,
                        fontSize = 7.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.3.sp,
                        lineHeight = 6.sp
                    )
                }
                if (!model.getDotHost().isBlank()) {
                    Text(
                        text = "DoT",
                        modifier = Modifier
                            .padding(start = 4.dp, top = 2.dp)
                            .background(colors.persianBlue.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp)
                            .clickable { },
                        color = colors.persianBlue,
                        fontSize = 7.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.3.sp,
                        lineHeight = 6.sp
                    )
                }
            }
            // The favorite button is present only while isEnabled is true; when it is false the
            // Crossfade shows nothing. ServerDetails passes its selection flag here as isEnabled,
            // and its onSelect callback as onClick.
            Crossfade(
                targetState = isEnabled,
                modifier = Modifier.padding(top = 2.dp),
                animationSpec = tween(300),
                label = "favorite_icon_fade"
            ) { visible ->
                if (visible) {
                    IconButton(onClick = onClick) {
                        Icon(
                            imageVector = Icons.Filled.Favorite,
                            contentDescription = model.getName(),
                            tint = colors.persianBlue
                        )
                    }
                }
            }
        }
        // The spinner is shown while the model reports a running benchmark, independent of the
        // latency text.
        if (model.isRunningBenchmark()) {
            CircularProgressIndicator(
                modifier = Modifier.padding(start = 6.dp).size(30.dp),
                color = colors.persianBlue
            )
        }
    }
}

/**
 * Draws the selection circle, the server name and its addresses, followed by ProtocolBadges.
 * Colors animate on isEnabled, while the inner dot, line counts and second address follow
 * isSelected.
 */
@Composable
fun ServerDetails(
    modifier: Modifier,
    outerModifier: Modifier,
    model: DNSModel,
    isSelected: Boolean,
    isEnabled: Boolean,
    onSelect: () -> Unit,
    onEdit: () -> Unit
) {
    val colors = LocalGeneralColor.current
    val haptics = LocalGeneralHaptics.current
    // One transition drives all three colors, so they change together over 600 ms whenever
    // isEnabled flips.
    val transition = updateTransition(isEnabled, label = "activeColorTransition")
    // Read here, outside the color lambdas, so the inactive title color is the content color of
    // the caller's context.
    val contentColor = LocalContentColor.current

    val accentColor by transition.animateColor(
        transitionSpec = { tween(600, easing = LinearOutSlowInEasing) }
    ) { active -> if (active) colors.persianBlue else MaterialTheme.colorScheme.primary }
    val titleColor by transition.animateColor(
        transitionSpec = { tween(600) }
    ) { active -> if (active) colors.persianBlue else contentColor }
    val outlineColor by transition.animateColor(
        transitionSpec = { tween(600, easing = LinearOutSlowInEasing) }
    ) { active -> if (active) colors.persianBlue else MaterialTheme.colorScheme.onSurface }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The whole circle cross-fades when isSelected changes. Tapping it gives haptic feedback
        // and calls onEdit, not onSelect.
        Crossfade(
            targetState = isSelected,
            animationSpec = tween(300),
            label = "icon_fade"
        ) { selected ->
            Box(
                modifier = outerModifier
                    .border(2.dp, outlineColor, CircleShape)
                    .clickable {
                        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                        onEdit()
                    },
                contentAlignment = Alignment.Center
            ) {
                // A 12 dp filled dot marks the selected state inside the bordered circle, whose
                // size comes from outerModifier.
                if (selected) {
                    Box(modifier = Modifier.size(12.dp).background(accentColor, CircleShape))
                }
            }
        }
        Column(
            modifier = modifier.padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Selected rows allow two lines for the name and others one; animateContentSize
            // smooths the height change.
            Text(
                text = model.getName(),
                modifier = Modifier.animateContentSize(),
                color = titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isSelected) 2 else 1,
                style = typography.titleMedium.copy(fontSize = 18.sp)
            )
            // The address line is skipped only when both the first IPv4 and the first IPv6 address
            // are blank.
            if (!model.getFirstDNS().isBlank() || !model.getFirstDNSiPv6().isBlank()) {
                // IPv6 addresses are shown only when IPv6 is preferred and no IPv4 address is set
                val addresses = remember(isSelected, model) {
                    // Example: with IPv6 preferred, no IPv4 set and the row selected, the first
                    // and second IPv6 addresses are joined by ", ". Unselected, only the first is
                    // shown. Every other case uses the IPv4 pair. The text is recomputed only when
                    // isSelected or model changes.
                    if (model.getUseIPv6() && model.getFirstDNS().isBlank()) {
                        model.getFirstDNSiPv6() + if (isSelected) ", ${model.getSecondDNSiPv6()}" else ""
                    } else {
                        model.getFirstDNS() + if (isSelected) ", ${model.getSecondDNS()}" else ""
                    }
                }
                Text(
                    text = addresses,
                    modifier = Modifier.animateContentSize(),
                    maxLines = if (isSelected) 2 else 1,
                    style = typography.labelMedium.copy(fontSize = 14.sp, lineHeight = 16.sp)
                )
            }
        }
        // The badges take isSelected as their isEnabled, so the favorite button shows only on a
        // selected row. Its click runs onSelect.
        ProtocolBadges(model, isSelected, onSelect)
    }
}

/**
 * Wraps DnsServerCard in a full-width, rounded, clickable frame that scales, fades and highlights
 * with isSelected. It passes isEditing down as DnsServerCard's isSelected and isSelected as its
 * isEditing, so the edit row opens on the selected card.
 */
@Composable
fun SelectableServerCard(
    modifier: Modifier,
    outerModifier: Modifier,
    model: DNSModel,
    isSelected: Boolean,
    isEnabled: Boolean,
    isEditing: Boolean,
    onServerAction: (DNSModel, Boolean) -> Unit,
    onServerClick: (DNSModel) -> Unit,
    onSelect: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onToggle: () -> Unit
) {
    val colors = LocalGeneralColor.current
    val haptics = LocalGeneralHaptics.current
    // One transition keeps scale, alpha and highlight in step. Scale uses a spring with damping
    // 0.6, so it overshoots a little before settling at 1 when selected. Unselected cards settle
    // at 95% size and 80% opacity.
    val transition = updateTransition(isSelected, label = "server_selection")

    val scale by transition.animateFloat(
        transitionSpec = { spring(dampingRatio = 0.6f, stiffness = 200f) }
    ) { selected -> if (selected) 1f else 0.95f }
    val contentAlpha by transition.animateFloat(
        transitionSpec = { tween(300, easing = FastOutSlowInEasing) }
    ) { selected -> if (selected) 1f else 0.8f }
    val highlightAlpha by transition.animateFloat(
        transitionSpec = { tween(300, easing = FastOutSlowInEasing) }
    ) { selected -> if (selected) 1f else 0f }

    // graphicsLayer comes before clickable, background and border, so scale and alpha apply to the
    // ripple, fill and border as well as the content. highlightAlpha scales CardHighlight's own
    // alpha, so an unselected card has no fill or border, and the border reaches at most 30%
    // opacity. Padding is last, so it insets only the content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                alpha = contentAlpha
            }
            .clickable {
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                // In edit mode the tap calls onSelect; otherwise it asks onServerAction to flip
                // the selection by passing !isSelected. onServerClick runs after either branch, so
                // every tap reports the model.
                if (isEditing) onSelect() else onServerAction(model, !isSelected)
                onServerClick(model)
            }
            .background(
                CardHighlight.copy(alpha = highlightAlpha * CardHighlight.alpha),
                RoundedCornerShape(colors.cornerRadius)
            )
            .border(
                colors.borderWidth,
                colors.persianBlue.copy(alpha = highlightAlpha * 0.3f),
                RoundedCornerShape(colors.cornerRadius)
            )
            .padding(horizontal = 20.dp)
    ) {
        // The inner onSelect mirrors the frame's click but always passes true to onServerAction,
        // so it can only select, never deselect.
        DnsServerCard(
            Modifier.padding(vertical = 20.dp),
            outerModifier = outerModifier,
            model = model,
            isSelected = isEditing,
            isEditing = isSelected,
            isEnabled = isEnabled,
            onSelect = { if (isEditing) onSelect() else onServerAction(model, true) },
            onEdit = onEdit,
            onDelete = onDelete,
            onToggle = onToggle
        )
    }

}
