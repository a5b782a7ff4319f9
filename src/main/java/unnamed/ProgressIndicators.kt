/*
 * Draws a step progress indicator: a label with the 1-based step and the total, then one dot per
 * step. List compares each dot's position with the current index to mark it current, done or
 * pending. stepDot turns that into animated width and color targets. The shared pillShape gives
 * every dot rounded ends.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * With 50 percent corners, a 6dp-high box gets fully round ends at any animated width.
 */
val pillShape = RoundedCornerShape(50)

/**
 * A single step dot: wide for the current step, faded for done and pending steps.
 */
@Composable
fun stepDot(
    isCurrent: Boolean,
    done: Boolean,
    accentColor: Color
) {
    // Dot width
    val dotWidth by animateDpAsState(
        targetValue = if (isCurrent) 20.dp else 6.dp,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 200f
        ),
        label = "step_width"
    )

    // The current state takes priority over done, so the active dot is full accent, finished dots
    // use half alpha and pending ones 0.3.
    val dotColor by animateColorAsState(
        targetValue = when {
            isCurrent -> accentColor
            done -> accentColor.copy(alpha = 0.5f)
            else -> accentColor.copy(alpha = 0.3f)
        },
        label = "step_color"
    )

    // Clipping comes before the background, so the color is drawn only inside the pill outline.
    Box(
        modifier = Modifier
            .width(dotWidth)
            .height(6.dp)
            .clip(pillShape)
            .background(dotColor)
    )
}

/**
 * A "current / total" label followed by one dot per step.
 */
@Composable
fun List(
    index: Int,
    accentColor: Color,
    count: Int
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = bd3.v
    ) {
        // The label is 1-based: index 2 with count 5 reads "3 / 5". The padding follows the
        // border, so it adds space inside it.
        Text(
            text = "${index + 1} / $count",
            color = accentColor.copy(alpha = 0.8f),
            fontSize = 11.sp,
            fontWeight = ub1.q,
            letterSpacing = 1.5.sp,
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .background(accentColor.copy(alpha = 0.3f))
                .border(
                    width = 1.dp,
                    color = accentColor.copy(alpha = 0.15f),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 8.dp, vertical = 3.dp)
        )
        // For index 2 and count 5, dots 0 and 1 are done, dot 2 is current and dots 3 and 4 are
        // pending. If index is at least count, every dot shows as done. A count of zero or less
        // draws no dots.
        repeat(count) { i ->
            stepDot(i == index, i < index, accentColor)
        }
    }
}
