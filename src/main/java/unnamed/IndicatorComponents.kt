/*
 * Draws a row of pill-shaped page markers in which the pill at selectedIndex grows wider, taller
 * and fully opaque while the rest shrink and fade to 30% alpha. Width, height and colour each
 * animate on their own, so moving the selection shrinks the old pill while the new one grows.
 * PageIndicatorRow only loops over positions; all animation state lives in each
 * SelectionIndicator.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The pills' colour when the caller gives none. */
private val IndicatorColor = Color.White

/**
 * Selected pills target 30×10dp and others 12×6dp; the medium-bouncy spring can briefly overshoot
 * these sizes.
 */
@Composable
fun SelectionIndicator(selected: Boolean, color: Color) {
    val dpSize by animateDpAsState(
        targetValue = if (selected) 30.dp else 12.dp,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy
        ),
        label = ""
    )
    val ySize by animateDpAsState(
        targetValue = if (selected) 10.dp else 6.dp,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy
        ), label = ""
    )

    // Colour uses a 300ms tween rather than a spring, so alpha moves straight between 0.3 and the
    // full colour.
    val animatedColor by animateColorAsState(
        targetValue = if (selected) color else color.copy(alpha = 0.3f),
        label = "indicator-color",
        animationSpec = tween(300)

    )
    // A 26dp corner radius is more than half of either height (10 or 6dp), so both ends stay fully
    // rounded.
    Box(
        modifier = Modifier
            .height(ySize)
            .width(dpSize)
            .clip(RoundedCornerShape(26.dp))
            .background(animatedColor)
    )
}

/**
 * A count of zero or less draws no pills. A selectedIndex outside 0 until count leaves every pill
 * unselected.
 */
@Composable
fun PageIndicatorRow(
    modifier: Modifier,
    count: Int,
    selectedIndex: Int,
    color: Color = IndicatorColor
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (i in 0 until count) {
            SelectionIndicator(selected = i == selectedIndex, color)
        }
    }
}
