/*
 * Draws one settings row: an optional icon, a label that takes the spare width, and a switch that
 * uses the theme accent for its checked thumb. The caller owns the checked state. A toggle first
 * calls perform(16) on the callback from LocalColorCallback and then hands the new value to
 * onCheckedChange.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun DnsRow(
    modifier: Modifier = Modifier,
    text: String,
    checked: Boolean,
    icon: Painter?,
    iconTint: Color,
    textColor: Color = Color.Black,
    onCheckedChange: (Boolean) -> Unit
) {
    val accent = LocalAppColors.current.accent
    val haptics = LocalColorCallback.current
    // Only the checked thumb follows the accent. The checked track is white at 20% alpha, and the
    // unchecked colours are fixed theme constants.
    val switchColors = SwitchDefaults.colors(
        checkedThumbColor = accent,
        checkedTrackColor = Color.White.copy(alpha = 0.2f),
        uncheckedThumbColor = Color.White,
        uncheckedTrackColor = SwitchTrackOff,
        uncheckedBorderColor = SwitchBorderOff
    )
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When icon is null, both the icon and its 16 dp spacer are left out, so the label starts
        // right at the row's horizontal padding.
        if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = "Floating action button.",
                modifier = Modifier.size(34.dp),
                tint = iconTint
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = AppTypography.titleMedium.copy(color = textColor)
        )
        // The wrapper lambda is remembered on haptics and onCheckedChange, so it is rebuilt only
        // when one of them changes. The row never flips checked itself: the switch moves only
        // after the caller updates the state it passes back in.
        Switch(
            checked = checked,
            onCheckedChange = remember(haptics, onCheckedChange) {
                { value: Boolean ->
                    haptics.perform(16)
                    onCheckedChange(value)
                }
            },
            modifier = Modifier
                .padding(start = 6.dp)
                .pressEffect(),
            colors = switchColors
        )
    }
}
