/*
 * Builds a clickable chip on a Material3 Surface whose shadow elevation follows the user's
 * interactions. Chip and DefaultChip choose the label text style, the label color for the enabled
 * state, a 32.dp minimum height and the padding, then delegate to ChipSurface. ChipSurface shares
 * one MutableInteractionSource with the Surface and records the hover, focus, press and drag
 * interactions that are still in progress. It animates the shadow toward a target taken from the
 * newest of them. ChipContentProvider supplies the label color and text style through composition
 * locals and lays out the leading icon, the label and the trailing icon in one row.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Chip content paddings (horizontal sides only)

val defaultPadding =
    PaddingValues(horizontal = 8.dp)

val iconPadding =
    PaddingValues(horizontal = 8.dp)

/**
 * Only the left and right sides get padding, so the chip's height comes from its content and the
 * minimum height.
 */
val labelPadding =
    PaddingValues(horizontal = 8.dp)

/**
 * Clickable chip with a label and optional leading and trailing icons.
 *
 * @param onClick called when this chip is clicked
 * @param label label content of this chip
 * @param modifier the [Modifier] to be applied to this chip
 * @param enabled controls the enabled state of the chip. When `false`, this component will not
 * respond to user input and it will appear visually disabled.
 * @param leadingIcon optional icon at the start of the chip
 * @param trailingIcon optional icon at the end of the chip
 * @param shape shape of the chip's container
 * @param colors [CardStyle] that will be applied to this chip
 * @param elevation elevation values of the chip; `null` for no elevation
 * @param border the border to draw around the container of this chip. Pass `null` for no border.
 */
@Composable
fun Chip(
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    shape: Shape = shapeFor(ChipTokens.containerShape),
    colors: CardStyle,
    elevation: ChipElevationValues? = ChipElevationValues(ChipTokens.draggedElevation),
    border: BorderStroke?
) {
    // Only the label color is chosen here; ChipSurface chooses the container and icon colors for
    // the enabled state from the same CardStyle.
    ChipSurface(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        label = label,
        labelTextStyle = textStyleFor(ChipTokens.labelTextFont),
        labelColor = if (enabled) colors.labelColor else colors.disabledLabelColor,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        minHeight = 32.dp,
        contentPadding = defaultPadding
    )
}

/**
 * Base [Chip] layout: a clickable surface whose shadow elevation rises while the chip is dragged.
 */
@Suppress("ModifierNotUsedAtRoot")
@Composable
fun ChipSurface(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    label: @Composable () -> Unit,
    labelTextStyle: TextStyle,
    labelColor: Color,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    shape: Shape,
    colors: CardStyle,
    elevation: ChipElevationValues?,
    border: BorderStroke?,
    minHeight: Dp,
    contentPadding: PaddingValues
) {
    // Remembered so the same source outlives recompositions. It is passed to the Surface, which
    // emits the interactions that the collector below reads, so both must use this one instance.
    val interactionSource = remember { MutableInteractionSource() }

    // A null elevation skips all interaction tracking; the Surface call then falls back to a 0.dp
    // shadow.
    val shadowElevation = if (elevation == null) {
        null
    } else {
        // A snapshot state list, so each add or remove recomposes and recomputes
        // currentInteraction. Each end event removes the start event it refers to, so the list
        // holds only unfinished interactions, oldest first.
        val interactions = remember { mutableStateListOf<Interaction>() }
        var lastInteraction by remember { mutableStateOf<Interaction?>(null) }
        // Keyed on the remembered source, so one collector runs for the chip's lifetime instead of
        // restarting on every recomposition.
        LaunchedEffect(interactionSource) {
            // Example: a press arrives, then a drag starts, giving [Press, Start], and the newest
            // is the drag. When the drag stops, its Start is removed and the press becomes current
            // again. Interaction types not listed here are ignored.
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    is DragInteraction.Start -> interactions.add(interaction)
                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                }
            }
        }
        // With an empty list this is null, which falls through to the final 0.dp branch.
        val currentInteraction = interactions.lastOrNull()

        // A disabled chip gets 0.dp whatever the interaction. Among the checked interactions, only
        // an active drag on top of the list yields a nonzero target, elevation.draggedElevation.
        val target = if (!enabled) {
            0.dp
        } else if (currentInteraction is PressInteraction.Press) {
            0.dp
        } else if (currentInteraction is HoverInteraction.Enter) {
            0.dp
        } else if (currentInteraction is FocusInteraction.Focus) {
            0.dp
        } else if (currentInteraction is DragInteraction.Start) {
            elevation.draggedElevation
        } else {
            0.dp
        }

        // Starts at the first target, so the chip does not animate when it first appears. It has
        // no keys, so later target changes go through the effect below.
        val animatable = remember { Animatable(target, Dp.VectorConverter) }
        // Relaunches whenever target changes, which cancels any animateTo still running from the
        // previous target.
        LaunchedEffect(target) {
            // Skips work when the animation already heads to this value.
            if (animatable.targetValue != target) {
                if (!enabled) {
                    // A disabled chip jumps straight to the target instead of animating.
                    animatable.snapTo(target)
                } else {
                    // Records the interaction that caused this animation before it starts.
                    lastInteraction = currentInteraction
                    animatable.animateTo(target)
                }
            }
        }
        // Reading .value of this State in the Surface call recomposes the chip on each animation
        // frame.
        animatable.asState()
    }

    // The semantics modifier marks the chip as a button for accessibility. The container color
    // follows the enabled state, and the shadow is the animated value, or 0.dp when tracking is
    // off.
    Surface(
        onClick = onClick,
        modifier = modifier.semantics { role = Role.Button },
        enabled = enabled,
        shape = shape,
        color = if (enabled) colors.containerColor else colors.disabledContainerColor,
        shadowElevation = shadowElevation?.value ?: 0.dp,
        border = border,
        interactionSource = interactionSource
    ) {
        // Each icon color is chosen for the enabled state here, while the label color comes in
        // from the caller.
        ChipContentProvider(
            label = label,
            textStyle = labelTextStyle,
            contentColor = labelColor,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            leadingIconColor = if (enabled) colors.leadingIconContentColor else colors.disabledLeadingIconContentColor,
            trailingIconColor = if (enabled) colors.trailingIconContentColor else colors.disabledTrailingIconContentColor,
            minHeight = minHeight,
            contentPadding = contentPadding
        )
    }
}

/**
 * Provides the label color and text style, then lays out the icons and the label in a row.
 */
@Composable
fun ChipContentProvider(
    label: @Composable () -> Unit,
    textStyle: TextStyle,
    contentColor: Color,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    leadingIconColor: Color,
    trailingIconColor: Color,
    minHeight: Dp,
    contentPadding: PaddingValues
) {
    // These values reach the label. Each icon replaces only the content color with its own and
    // keeps the text style.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalTextStyle provides textStyle
    ) {
        // defaultMinSize raises the row to at least minHeight, and taller content still grows it.
        // The padding is inside that minimum, so it adds width but not height.
        Row(
            Modifier
                .defaultMinSize(minHeight = minHeight)
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null icon takes no space, and Arrangement.Start adds no gap between the icon and
            // the label.
            if (leadingIcon != null) {
                CompositionLocalProvider(LocalContentColor provides leadingIconColor, content = leadingIcon)
            }
            label()
            if (trailingIcon != null) {
                CompositionLocalProvider(LocalContentColor provides trailingIconColor, content = trailingIcon)
            }
        }
    }
}

/**
 * Chip without icons whose colors default to values cached on the color scheme.
 */
@Composable
fun DefaultChip(
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape,
    colors: CardStyle = MaterialTheme.colorScheme.let { scheme ->
        scheme.d0 ?: CardStyle(
            Color.f,
            scheme.fromToken(DefaultChipTokens.labelTextColor),
            scheme.fromToken(DefaultChipTokens.iconColor),
            Color.g,
            Color.f,
            scheme.fromToken(DefaultChipTokens.disabledLabelTextColor)
                .copy(alpha = DefaultChipTokens.disabledLabelTextOpacity),
            scheme.fromToken(DefaultChipTokens.disabledIconColor)
                .copy(alpha = DefaultChipTokens.disabledIconOpacity),
            Color.g
        ).also { scheme.d0 = it }
    },
    elevation: ChipElevationValues? = ChipElevationValues(DefaultChipTokens.draggedContainerElevation),
    border: BorderStroke?,
) {
    // With no colors argument, the default CardStyle is built once per color scheme and stored in
    // scheme.d0. Later calls with the same scheme reuse it. This chip never shows icons and uses
    // labelPadding.
    ChipSurface(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        label = label,
        labelTextStyle = textStyleFor(DefaultChipTokens.labelTextFont),
        labelColor = if (enabled) colors.labelColor else colors.disabledLabelColor,
        leadingIcon = null,
        trailingIcon = null,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        minHeight = 32.dp,
        contentPadding = labelPadding
    )
}
