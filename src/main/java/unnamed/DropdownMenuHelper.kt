/*
 * Renders a dropdown menu from three Compose building blocks. renderDropdownMenu wraps scrollable
 * content in a Surface whose scale and alpha animate with expandedState. renderMenuItemRow is one
 * clickable, size-bounded row whose text color depends on enabled. tetDropdownMenuHelper turns the
 * anchor and popup bounds into pivot fractions. The menu reads transformOriginState on every layer
 * update, so changing that state moves the pivot that the scale animation grows from.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

@Composable
fun renderDropdownMenu(
    modifier: Modifier,
    expandedState: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    scrollState: ScrollState,
    shape: Shape,
    containerColor: Color,
    shadowElevation: Dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The transition follows expandedState. Setting targetState to false animates toward scale 0.8
    // and alpha 0, and currentState turns false only once the animation ends.
    val transition = rememberTransition(expandedState, "DropDownMenu")
    // Scale uses the spatial motion spec and alpha uses the effects spec, so the two can run with
    // different timing.
    val scaleSpec = MotionSchemeKeyTokens.FastSpatial.value<Float>()
    val alphaSpec = MotionSchemeKeyTokens.FastEffects.value<Float>()

    val scale = transition.animateFloat(transitionSpec = { scaleSpec }) { expanded ->
        if (expanded) 1f else 0.8f
    }
    val alpha = transition.animateFloat(transitionSpec = { alphaSpec }) { expanded ->
        if (expanded) 1f else 0f
    }

    // In inspection mode the animations are skipped and the target values are shown directly
    val isInspecting = LocalInspectionMode.current
    Surface(
        modifier = Modifier.graphicsLayer {
            scaleX = if (!isInspecting) scale.value else if (expandedState.targetState) 1f else 0.8f
            scaleY = if (!isInspecting) scale.value else if (expandedState.targetState) 1f else 0.8f
            this.alpha = if (!isInspecting) alpha.value else if (expandedState.targetState) 1f else 0f
            transformOrigin = transformOriginState.value
        },
        shape = shape,
        color = containerColor,
        tonalElevation = 0.dp,
        shadowElevation = shadowElevation,
        border = null,
    ) {
        // The caller's modifier goes on the inner Column, not the Surface. Sizing and padding
        // therefore apply inside the animated layer, and content taller than the popup scrolls.
        Column(
            modifier = modifier.verticalScroll(scrollState),
            content = content
        )
    }
}

@Composable
fun renderMenuItemRow(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    colors: MenuItemColors,
    contentPadding: PaddingValues,
){
    // clickable comes before padding, so the ripple and the touch area cover the padded edges.
    // sizeIn keeps the row 112 to 280 dp wide and at least 48 dp tall.
    val rowModifier = modifier
        .clickable(
            interactionSource = null,
            indication = ripple(true),
            enabled = enabled,
            onClick = onClick,
        )
        .fillMaxWidth()
        .sizeIn(minWidth = 112.dp, minHeight = 48.dp, maxWidth = 280.dp)
        .padding(contentPadding)
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProvideTextStyle(MaterialTheme.typography.labelLarge) {
            // weight(1f) lets the text box take all the row width left over.
            Box(Modifier.weight(1f)) {
                CompositionLocalProvider(
                    LocalContentColor provides if (enabled) colors.textColor else colors.disabledTextColor
                ) {
                    text()
                }
            }
        }
    }
}

// Pivot of the popup, as fractions of its size, at the middle of the part that overlaps the anchor
fun tetDropdownMenuHelper(anchor: IntRect, popUp: IntRect): Offset {
    // Integer division truncates the midpoint. Example: anchor x 100..200 and popup x 150..350
    // (width 200) overlap on 150..200. The midpoint is 175, and (175 - 150) / 200 gives 0.125. A
    // popup fully right of the anchor pivots at its left edge (0), and one fully left pivots at
    // its right edge (1).
    val fractionX = if (popUp.left >= anchor.right) 0f
    else if (popUp.right <= anchor.left) 1f
    else if (popUp.width == 0) 0f
    else ((max(anchor.left, popUp.left) + min(anchor.right, popUp.right)) / 2 - popUp.left).toFloat() / popUp.width


    // Works the same way on the vertical axis: a popup below the anchor gives 0 (top) and one
    // above gives 1 (bottom). The zero-height check returns 0 instead of a 0/0 NaN.
    val fractionY = if (popUp.top >= anchor.bottom) 0f
    else if (popUp.bottom <= anchor.top) 1f
    else if (popUp.height == 0) 0f
    else ((max(anchor.top, popUp.top) + min(anchor.bottom, popUp.bottom)) / 2 - popUp.top).toFloat() / popUp.height

    // The Offset holds fractions of the popup size, not pixels.
    return Offset(fractionX, fractionY)
}
