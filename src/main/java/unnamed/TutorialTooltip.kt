/*
 * Draws one tutorial step card next to a highlighted target inside a Box overlay. It reads the
 * window size and rebuilds the highlight's area from the target's shape, padding and vertical
 * offset. It then picks the side of that area with the most free room and turns that side into an
 * alignment plus padding in the parent BoxScope. The card shows a step indicator, title,
 * description and buttons, and every button and system back only call onNext, onBack or onClose,
 * so the caller owns the step state.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Composable renderer for the tutorial tooltip card. The card is placed on the side
 * of the highlighted target that has the most free space and shows the step
 * indicator, title, description and back/skip/next navigation.
 */
@Composable
fun composeTooltip(
    scope: BoxScope,
    target: ShowcaseTarget,
    index: Int,
    count: Int,
    offsetX: Float,
    offsetY: Float,
    colors: TooltipColors,
    onNext: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit
) {
    val haptic = LocalHapticFeedback.current
    val windowInfo = LocalWindowInfo.current
    val density = LocalDensity.current
    val screenW = windowInfo.containerSize.width.toFloat()
    val screenH = windowInfo.containerSize.height.toFloat()
    // A zero-sized container returns before anything is composed, including the BackHandler, so
    // system back is not intercepted until the window has a real size.
    if (screenW <= 0f || screenH <= 0f) return

    // System back goes to the previous step, or closes the tutorial on the first one.
    BackHandler {
        // Index 0 has no earlier step, so back ends the tutorial there, matching the Skip button
        // below.
        if (index > 0) onBack() else onClose()
    }

    // Area covered by the highlight drawn around the target.
    val highlight = when (target.shape) {
        HighlightShape.CIRCLE -> {
            val center = target.bounds.center
            val centerX = center.x
            val centerY = center.y + target.verticalOffset
            // The extra 20 px is added on top of the target's own padding; for example, bounds
            // 100x40 with padding 8 give a radius of 50 + 8 + 20 = 78, a 156 px square centred on
            // the target and shifted down by verticalOffset.
            val radius = max(target.bounds.width, target.bounds.height) / 2f + target.padding + 20f
            Rect(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        }
        // Each edge grows by padding + 20, and the rectangle then moves down by verticalOffset, so
        // the same margin applies as in the circle case.
        HighlightShape.RECTANGLE ->
            target.bounds.inflate(target.padding + 20f).translate(0f, target.verticalOffset)
    }

    // Place the card on the side with the most room.
    val spaceRight = screenW - highlight.right
    // Free space to the left and above is simply highlight.left and highlight.top because the
    // container starts at 0; any of the four values can be negative when the highlight runs off
    // screen.
    val spaceBottom = screenH - highlight.bottom
    // Example: on a 1080x2340 window with the highlight spanning x 100..300 and y 500..700, the
    // spaces are right 780, left 100, bottom 1640 and top 500, so BOTTOM wins.
    val largest = maxOf(spaceRight, highlight.left, spaceBottom, highlight.top)
    // Plain equality works because largest is exactly one of the four inputs; on ties the order
    // right, left, bottom, top decides.
    val side = if (largest == spaceRight) {
        TooltipSide.RIGHT
    } else if (largest == highlight.left) {
        TooltipSide.LEFT
    } else if (largest == spaceBottom) {
        TooltipSide.BOTTOM
    } else {
        TooltipSide.TOP
    }

    val placement = when (side) {
        // The start padding, converted from pixels to dp, pushes the card past the highlight's
        // right edge plus 20 px, and the card takes the remaining width.
        TooltipSide.RIGHT -> with(scope) { Modifier.fillMaxHeight().align(Alignment.CenterStart) }
            .padding(
                start = with(density) { (highlight.right + 20f).toDp() },
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            )
        // LEFT also aligns to the start, but its end padding reserves everything from 20 px before
        // the highlight's left edge to the screen edge, so the card fits into the left strip.
        TooltipSide.LEFT -> with(scope) { Modifier.fillMaxHeight().align(Alignment.CenterStart) }
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = with(density) { (screenW - highlight.left + 20f).toDp() },
                bottom = 16.dp
            )
        // The top padding starts the card 20 px below the highlight; the card spans the width
        // minus 16 dp on each side.
        TooltipSide.BOTTOM -> with(scope) { Modifier.fillMaxWidth().align(Alignment.TopStart) }
            .padding(
                start = 16.dp,
                top = with(density) { (highlight.bottom + 20f).toDp() },
                end = 16.dp,
                bottom = 16.dp
            )
        // Aligned to the bottom, with bottom padding reserving the highlight's top edge down to
        // the screen bottom plus 20 px, so the card grows upward from above the highlight.
        TooltipSide.TOP -> with(scope) { Modifier.fillMaxWidth().align(Alignment.BottomStart) }
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = with(density) { (screenH - highlight.top + 20f).toDp() }
            )
    }

    // The offset is applied after the side padding, so it moves the finished card by the rounded
    // offsetX and offsetY pixels without changing the room it was measured in.
    Column(
        modifier = placement.offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) },
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top)
    ) {
        StepIndicator(index, colors.accent, count)

        // Pill content
        Box(
            modifier = Modifier.fillMaxWidth()
                .border(
                    1.dp,
                    Brush.verticalGradient(
                        listOf(colors.accent, colors.accent.copy(alpha = 0.5f), Color.Transparent)
                    ),
                    RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surface)
        ) {
            // Accent line at the top of the card
            Box(
                modifier = Modifier.fillMaxWidth().height(1.dp).background(
                    Brush.horizontalGradient(
                        listOf(
                            Color.Transparent,
                            colors.accent.copy(alpha = 0.6f),
                            colors.accent.copy(alpha = 0.4f),
                            colors.accent.copy(alpha = 0.6f),
                            Color.Transparent
                        )
                    )
                )
            )

            Column(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 18.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Weight 1 lets a long title wrap while the close button keeps its 28 dp.
                    Text(
                        text = target.title,
                        modifier = Modifier.weight(1f),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 22.sp
                    )
                    // Closing from here skips all remaining steps at any index, unlike back, which
                    // only closes on the first step.
                    IconButton(
                        onClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            onClose()
                        },
                        modifier = Modifier.size(28.dp)
                    ) {
                        Icon(Icons.Default.Close, contentDescription = null, tint = colors.accent)
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))
                Text(text = target.description, fontSize = 14.sp, lineHeight = 20.sp)

                Spacer(modifier = Modifier.height(22.dp))

                // Buttons row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The left button changes role: later steps go back one step, while the first
                    // step offers Skip, which ends the tutorial through onClose.
                    if (index > 0) {
                        TextButton(onClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            onBack()
                        }) {
                            Text("Back")
                        }
                    } else {
                        TextButton(onClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            onClose()
                        }) {
                            Text("Skip")
                        }
                    }

                    // Held in a value so the haptic feedback and onNext run together from the
                    // custom clickable box below.
                    val nextClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onNext()
                    }
                    // The clickable modifier comes before the padding, so the whole pill, padding
                    // included, is the touch area.
                    Box(
                        modifier = Modifier.clickable { nextClick() }
                            .clip(RoundedCornerShape(16.dp))
                            .background(colors.accent)
                            .padding(horizontal = 24.dp, vertical = 11.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The last step is the one where index equals count - 1; it only changes
                        // the label, and onNext is still called, so finishing after the last step
                        // is up to the caller.
                        Text(
                            text = if (index == count - 1) "Got it" else "Next",
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 0.3.sp
                        )
                    }
                }
            }
        }
    }
}
