/*
 * Provides two collapsible sections whose open state is owned by the caller: each reports the
 * toggled value through a callback and only changes when the caller passes back the new expanded
 * flag. ExpandableCard turns that flag into an animated rotation handed to DnsInfoCard inside a
 * tinted clickable Surface. HeaderRow shows a DnsRow header and reveals card below it with a
 * vertical expand animation.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds no expansion state of its own; the card only changes once the caller supplies the toggled
 * value as expanded.
 */
@Composable
fun ExpandableCard(
    modifier: Modifier,
    title: String,
    textSize: TextUnit = 20.sp,
    painter: Painter,
    widthFraction: Float = 0.15f,
    color: Color = MaterialTheme.colorScheme.primary,
    expanded: Boolean,
    content: (Boolean) -> Unit,
    card: @Composable () -> Unit,
) {
    val cornerRadius = LocalCardStyle.current.cornerRadius
    val textColor = LocalCardStyle.current.textValueColor

    // The transition follows expanded, so rotation animates from 0 to 90 degrees over 300 ms when
    // it becomes true and back to 0 when it becomes false.
    val transition = updateTransition(expanded, label = "expandTransition")
    val rotation by transition.animateFloat(
        transitionSpec = { tween(300, easing = ExpandEasing) }
    ) { expandedState ->
        if (expandedState) 90f else 0f
    }

    val shape = RoundedCornerShape(cornerRadius)
    // Tapping passes !expanded to content; widthFraction is used as the alpha of color, so the
    // default 0.15f draws the color at 15% opacity.
    Surface(
        modifier = modifier.clickable { content(!expanded) },
        shape = shape,
        color = color.copy(alpha = widthFraction),
        tonalElevation = 1.dp
    ) {
        DnsInfoCard(
            modifier = Modifier
                .padding(12.dp),

            textSize = textSize,
            icon = painter,
            text = title,
            textColor = textColor,
            expanded = expanded,
            rotation = rotation,
            content = card
        )
    }
}

@Composable
fun HeaderRow(
    modifier: Modifier,
    title: String,
    startPadding: Dp,
    spacing: Dp,
    icon: Painter,
    expanded: Boolean,
    onClick: (Boolean) -> Unit,
    card: @Composable () -> Unit,
) {
    val textColor = LocalCardStyle.current.textValueColor
    val feedback = LocalFeedback.current
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = startPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The value DnsRow passes to onClick is ignored; feedback runs first, then the
            // caller's onClick receives the inverse of the current expanded flag.
            DnsRow(
                title = title,
                expanded = expanded,
                icon = icon,
                textColor = textColor,
                onClick = { _ ->
                    feedback.perform()
                    onClick(!expanded)
                },
            )

        }

        // Expanding grows card downward from its top edge and collapsing shrinks it back toward
        // the top, so the header row above stays in place.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top)
        ) {
            Box(modifier = Modifier.padding(horizontal = spacing)) {
                card()
            }
        }

        // The 12.dp gap lies outside AnimatedVisibility, so it remains below the header even when
        // the section is collapsed.
        Spacer(
            Modifier.height(
                height = 12.dp
            )
        )
    }
}
