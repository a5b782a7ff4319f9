/*
 * Renders one state of an animated switch, with a layout chosen by the mode fixed at construction.
 * The invoke operator receives the animation scope and the current target state. Mode 0 treats
 * that state as a ColorMode and shows its name as a spaced monospace label. Any other mode treats
 * it as a Boolean and shows either a tinted check badge or nothing.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import website.techalbania.generaldns.R

/**
 * color tints the label, the badge and the icon alike. mode must match the type of state the
 * caller animates, because each branch casts state without checking.
 */
class ValidityIndicatorContent(
    val color: Color,
    val mode: Int
) {
    @androidx.compose.runtime.Composable
    operator fun invoke(scope: AnimatedContentScope, state: Any?) {
        when (mode) {
            0 -> {
                val mode = state as ColorMode
                Text(
                    text = mode.name,
                    color = color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Monospace,
                    letterSpacing = 1.5.sp,
                )
            }

            else -> {
                // A state that is not a Boolean throws ClassCastException here, as a state that is
                // not a ColorMode does in the mode 0 branch.
                val isValid = state as Boolean
                if (isValid) {
                    // The badge is a 22dp circle filled with color at alpha 0.15 and outlined at
                    // alpha 0.4. The 13dp icon at full color sits centred with 4.5dp free on each
                    // side.
                    Box(
                        modifier = Modifier
                            .size(22.dp)
                            .clip(CircleShape)
                            .background(color.copy(alpha = 0.15f))
                            .border(1.dp, color.copy(alpha = 0.4f), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_my_dns_check),
                            contentDescription = "Valid",
                            tint = color,
                            modifier = Modifier.size(13.dp)
                        )
                    }
                } else {
                    // An invalid state draws nothing and takes no space, so the badge simply
                    // vanishes from the layout.
                    Box(modifier = Modifier.size(0.dp))
                }
            }
        }
    }
}
