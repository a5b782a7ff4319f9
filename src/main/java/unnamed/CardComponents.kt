/*
 * Compose building blocks for status banners and cards. StatusBanner, InfoCard and BorderedCard
 * all end in a Material card whose press handling and ripple share one MutableInteractionSource.
 * ClickableCard and BorderedCard wrap each callback so a haptic cue plays before the action runs.
 * AnimatedStatusBar collects a StateFlow of messages, slides a bar in from above while a message
 * is present and plays a haptic notification for each new non-null message. Corner radius, border
 * width and ripple color are read from LocalThemeColors.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow
import website.techalbania.generaldns.R

@Composable
fun StatusBanner(status: UiEvent? = null, fallbackMessage: String? = null, actionText: String? = null) {
    val colors = LocalThemeColors.current
    val bannerModifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    // The status may carry its own color resource; otherwise the theme color is used
    val bannerColor = status?.value?.let { colorResource(it) } ?: colors.ripple
    // Alpha 1.0 overrides ClickableCard's 0.45 default so the banner is opaque; with no onClick
    // the card takes no clicks, and its ripple never shows.
    ClickableCard(bannerModifier, alpha = 1.0f) {
        TitleTextBanner(status = status, backgroundColor = bannerColor, contentText = fallbackMessage, actionText = actionText)
    }
}

@Composable
fun AnimatedStatusBar(statusState: StateFlow<StatusMessage?>) {
    // collectAsState recomposes on every emission; StateFlow skips values equal to the current
    // one, so repeated equal messages do not recompose.
    val status = statusState.collectAsState().value
    val haptics = LocalHaptics.current

    // Keyed on status, the effect restarts whenever the message changes, so notify fires once per
    // distinct non-null message and never when the bar is cleared.
    LaunchedEffect(status) {
        if (status != null) haptics.notify()
    }

    // Both offsets equal the bar's own negative height, so it enters from just above its resting
    // place on a bouncy low-stiffness spring and leaves the same way over a 400 ms tween, fading
    // as it moves.
    AnimatedVisibility(
        visible = status != null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 24.dp),
        enter = slideInVertically(
            animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessLow),
            initialOffsetY = { fullHeight -> -fullHeight }) + fadeIn(),
        exit = slideOutVertically(
            animationSpec = tween(400, easing = LinearOutSlowInEasing),
            targetOffsetY = { fullHeight -> -fullHeight }) + fadeOut()
    ) {
        // The early return lets status be smart-cast to non-null for ContentWrappedBox.
        if (status == null) return@AnimatedVisibility
        ContentWrappedBox(modifier = Modifier.fillMaxWidth(), previous = status)
    }
}


@Composable
fun InfoCard(
    modifier: Modifier,
    title: String,
    subtitle: String,
    imageVector: Painter = painterResource(R.drawable.ic_my_dns_info),
    titleFontSize: TextUnit = 20.sp,
    subtitleFontSize: TextUnit = 14.sp,
    contentDescription: String? = null,
    action: (() -> Unit)? = null,
) {
    val colors = LocalThemeColors.current
    val haptics = LocalHaptics.current
    val finalModifier = modifier.fillMaxWidth()
    // The lambda passed here is never null, so the card is always clickable and plays the haptic
    // click even when action is null.
    ClickableCard(
        modifier = finalModifier,
        onClick = { action?.invoke() }
    ) {
        ColumnCard(
            imageVector = imageVector,
            title = title,
            titleFontSize = titleFontSize,
            subtitle = subtitle,
            subTitleFontSize = subtitleFontSize,
            contentDescription = contentDescription,
            action = action,
            haptics = haptics,
            colors = colors
        )
    }
}

@Composable
fun RoundedSurface(
    modifier: Modifier,
    text: String,
    textColor: Color,
    imageVector: Painter,
    alpha: Float,
    backgroundColor: Color = AppTheme.colors.surface,
    iconVisible: Boolean,
    onClick: () -> Unit
) {
    val colors = LocalThemeColors.current
    val shape = RoundedCornerShape(colors.cornerRadius)

    // Plain clickable uses the default indication and plays no haptic feedback, unlike
    // ClickableCard.
    val finalModifier = modifier.clickable { onClick() }

    Surface(
        modifier = finalModifier,
        shape = shape,
        color = backgroundColor.copy(alpha = alpha),
        tonalElevation = 1.dp
    ) {
        ContentWrapped(
            icon = imageVector,
            iconVisible = iconVisible,
            text = text,
            contentColor = textColor
        )
    }
}


@Composable
fun ClickableCard(
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(LocalThemeColors.current.cornerRadius),
    alpha: Float = 0.45f,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // One remembered source feeds both combinedClickable and indication(), so presses from the
    // click handler drive the ripple drawn below.
    val interactionSourceResolved = remember { MutableInteractionSource() }
    val colors = LocalThemeColors.current
    val haptics = LocalHaptics.current

    // When onClick is null nothing emits into the interaction source, so the indication added
    // afterwards stays attached but never draws.
    val finalModifier = modifier
        .then(
            onClick?.let { action ->
                val onClickWithFeedback = remember(haptics, action) { { haptics.click(); action() } }
                // Click handling without its own indication; the ripple is applied by indication() below
                Modifier.composed {
                    Modifier.combinedClickable(
                        interactionSource = interactionSourceResolved,
                        indication = null,
                        onClick = onClickWithFeedback
                    )
                }
            } ?: Modifier
        )
        .indication(interactionSourceResolved, rippled(shape, 1.dp, colors.ripple))

    // The default alpha of 0.45 makes the surface color translucent; callers pass 1.0 for a solid
    // card.
    val containerColor = AppTheme.colors.surface.copy(alpha = alpha)

    // Housing
    Card(
        modifier = finalModifier,
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        content()
    }
}

@Composable
fun BorderedCard(
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(LocalThemeColors.current.cornerRadius),
    borderWidth: Dp = LocalThemeColors.current.borderWidth,
    borderColor: Color = AppTheme.colors.surface,
    containerColor: Color = MaterialTheme.colorScheme.m,
    click: (() -> Unit)? = null,
    longClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val interactionSourceResolved: MutableInteractionSource = remember { MutableInteractionSource() }
    val colors = LocalThemeColors.current
    val haptics = LocalHaptics.current
    val cardColors = CardDefaults.outlinedCardColors(
        containerColor = containerColor,
        contentColor = MaterialTheme.colorScheme.o
    )

    val finalModifier = modifier
        .then(
            if (click != null || longClick != null) {
                // Click and long click get different haptic cues; remember keeps each wrapper
                // until haptics or the action changes.
                val onClick = click?.let { action -> remember(haptics, action) { { haptics.click(); action() } } }
                val onLongClick = longClick?.let { action -> remember(haptics, action) { { haptics.longClick(); action() } } }
                // Click handling without its own indication; the ripple is applied by indication() below
                Modifier.composed {
                    // combinedClickable needs a non-null onClick, so a card given only longClick
                    // still accepts taps that do nothing apart from the ripple.
                    Modifier.combinedClickable(
                        interactionSource = interactionSourceResolved,
                        indication = null,
                        onClick = { onClick?.invoke() },
                        onLongClick = onLongClick
                    )
                }
            } else {
                Modifier
            }
        )
        .indication(interactionSourceResolved, rippled(shape, borderWidth, colors.ripple))

    // Housing
    OutlinedCard(
        modifier = finalModifier,
        shape = shape,
        colors = cardColors,
        border = BorderStroke(borderWidth, borderColor)
    ) {
        content()
    }
}
