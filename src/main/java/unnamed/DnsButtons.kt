/*
 * Compose buttons and a row used to toggle and pick DNS entries, styled from
 * ThemeLocals.LocalAppStyle through its accent color, corner radius and border width. Handlers in
 * powerButtonWithLabel and notificationRow are routed through the LocalClickEffects object's
 * perform or notificationRowAction rather than being called directly, while circleIconButton and
 * variantButton invoke onClick straight away. The checked and enabled flags choose animated alpha,
 * label text, icons and border color. No state is kept beyond the animated alpha and remembered
 * interaction sources.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

/**
 * Draws a tinted square of outerSize with the icon centered; the outer Box lets the optional
 * variant badge overlap that square's top-end corner. While checked is false the click is disabled
 * and only the icon tint fades.
 */
@Composable
internal fun powerButtonWithLabel(
    modifier: Modifier = Modifier,
    outerSize: Dp = 45.dp,
    iconSize: Dp = 35.dp,
    iconRotation: Float = 0f,
    disabledAlpha: Float = 0.4f,
    color: Color = ThemeLocals.LocalAppStyle.current.accentColor,
    checked: Boolean = true,
    painter: Painter,
    variant: ButtonVariant? = null,
    onClick: () -> Unit,
) {
    val sh = ThemeLocals.LocalAppStyle.current
    val sz = ThemeLocals.LocalClickEffects.current

    // The spring uses damping ratio 0.5 and stiffness 200, so unchecking moves alpha from 1 toward
    // the default 0.4 with a visible bounce that may overshoot the target.
    val alpha by animateFloatAsState(
        targetValue = if (checked) 1f else disabledAlpha,
        animationSpec = spring(0.5f, 200f),
        label = "circle_button_alpha",
    )

    Box(modifier) {
        // The background stays at a fixed 0.3 alpha of color whatever checked is, so the checked
        // state shows only through the icon tint.
        Box(
            Modifier
                .size(outerSize)
                .plainClickable(enabled = checked) { sz.perform(onClick) }
                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                .background(color.copy(alpha = 0.3f), RoundedCornerShape(sh.cornerRadius)),
        ) {
            Icon(
                painter = painter,
                contentDescription = "elevated circle button",
                modifier = Modifier
                    .size(iconSize)
                    .rotate(iconRotation)
                    .align(Alignment.Center),
                tint = color.copy(alpha = alpha),
            )
        }

        // The badge is drawn only when a variant is given; the 6dp right and 4dp upward offset
        // pushes it partly outside the button square.
        if (variant != null) {
            Text(
                text = variant.label,
                fontSize = 7.sp,
                lineHeight = 6.sp,
                letterSpacing = 0.3.sp,
                fontWeight = FontWeight.Bold,
                color = color,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 6.dp, y = (-4).dp)
                    .background(
                        color = color.copy(alpha = 0.2f),
                        shape = RoundedCornerShape(4.dp),
                    )
                    .padding(horizontal = 4.dp, vertical = 2.dp),
            )
        }
    }
}

/**
 * The whole padded row is one click target that forwards every parameter, plus the click effects,
 * to notificationRowAction. Only checked and color affect what is drawn; title, subtitle, label,
 * description, badge and enabled reach the action alone.
 */
@Composable
internal fun notificationRow(
    checked: Boolean,
    enabled: Boolean,
    title: String,
    subtitle: String,
    modifier: Modifier,
    color: Color,
    label: String,
    description: String,
    badge: Int?,
    dns: DNSModel,
    onSelect: (DNSModel) -> Unit,
    onTrailingClick: () -> Unit,
    onLeadingClick: (DNSModel) -> Unit,
    onSecondaryClick: () -> Unit
) {
    val sz = ThemeLocals.LocalClickEffects.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .plainClickable {
                notificationRowAction(sz, dns, onSecondaryClick, checked, onTrailingClick, title, subtitle, label, description, enabled, badge, onLeadingClick, onSelect)
            }
            .padding(16.dp),
    ) {
        // weight(1f) gives the text all remaining width so the icon stays at the trailing edge,
        // and one line with ellipsis keeps the row height fixed.
        Text(
            stringResource(if (checked) R.string.notification_disconnect else R.string.notification_connect),
            Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.instance.titleStyle,
        )
        // Unchecked shows the settings-style power icon and checked shows the filled one, matching
        // the connect and disconnect text above.
        Icon(painterResource(if (!checked) R.drawable.ic_my_dns_power_settings else R.drawable.ic_my_dns_power_filled), "content description", Modifier.size(30.dp), color)
    }
}

/**
 * A 34dp circle outlined 1dp in color around a 16dp icon. indication = null turns off the press
 * ripple, and the remembered interaction source keeps the same instance across recompositions.
 */
@Composable
internal fun circleIconButton(iconRes: Int, contentDescription: String, color: Color, onClick: () -> Unit) {
    Box(
        Modifier
            .size(34.dp)
            .border(1.dp, color, CircleShape)
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            contentDescription = contentDescription,
            painter = painterResource(iconRes),
            modifier = Modifier.size(16.dp),
            tint = color,
        )
    }
}

/**
 * Renders nothing when label is null. Container color is disabledColor at 0.3 alpha and content
 * color is enabledColor, each replaced by Color.Unspecified when null; FilledVariant gives a
 * standard Button and OutlinedVariant a tonal one.
 */
@Composable
internal fun variantButton(
    modifier: Modifier,
    variant: ButtonVariantColors,
    enabledColor: Color?,
    disabledColor: Color? = null,
    label: Int?,
    onClick: () -> Unit
) {
    label?.let {
        val text = stringResource(it)
        when (variant) {
            is FilledVariant -> {
                Button(onClick, modifier = modifier, colors = ButtonDefaults.buttonColors(containerColor = disabledColor?.copy(alpha = 0.3f) ?: Color.Unspecified, contentColor = enabledColor ?: Color.Unspecified)) { Text(text) }
            }
            is OutlinedVariant -> {
                val colors = ButtonDefaults.filledTonalButtonColors(containerColor = disabledColor?.copy(alpha = 0.3f) ?: Color.Unspecified, contentColor = enabledColor ?: Color.Unspecified)
                FilledTonalButton(onClick, modifier = modifier, colors = colors) { Text(text) }
            }
        }
    }
}

@Composable
internal fun borderedIndicatedButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(ThemeLocals.LocalAppStyle.current.cornerRadius),
    contentPadding: PaddingValues,
    indicationWidth: Dp = ThemeLocals.LocalAppStyle.current.borderWidth,
    enabled: Boolean = false,
    selected: Boolean
) {
    val sh = ThemeLocals.LocalAppStyle.current
    // This one source is handed to both the indication modifier and OutlinedButton, so
    // IndicationNode sees the button's own press and focus interactions.
    val interactionSource = remember { MutableInteractionSource() }
    // The enabled flag picks the border color here: accent when true, theme primary otherwise.
    val borderColor = if (enabled) sh.accentColor else MaterialTheme.colorScheme.primary
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .clip(shape)
            .plainClickable()
            .indication(interactionSource = interactionSource, indication = IndicationNode(shape, indicationWidth, sh.accentColor)),
        shape = shape,
        border = BorderStroke(sh.borderWidth, borderColor),
        contentPadding = PaddingValues(16.dp, 12.dp),
        interactionSource = interactionSource,
    ) {
        // The contentPadding parameter reaches only the inner content, while the button itself
        // always pads 16dp horizontally and 12dp vertically.
        BorderedButtonContent(contentPadding, selected, sh, text)
    }
}
