/*
 * Draws an expandable info card: a header row with an icon, text and a turning arrow, and below it
 * a body built from a CardModel that slides open when isExpanded is true. The caller owns both the
 * expanded flag and the arrow's angle, passed as a State, so this card only reflects them and
 * never toggles itself. Expanding also lets the header text use two lines instead of one.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import website.techalbania.generaldns.R

/**
 * A null icon falls back to a bundled info drawable, so callers may omit it. Text and arrow take
 * separate colours.
 */
@Composable
fun DnsInfoCard(
    isExpanded: Boolean,
    icon: Painter?,
    text: String,
    textColor: Color,
    iconColor: Color,
    iconRotation: State<Float>,
    content: CardModel
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Collapsed headers are cut to one line so the row keeps a fixed height. Expanded ones
            // get a second line, e.g. isExpanded = true gives maxLines = 2.
            val maxLines = if (isExpanded) 2 else 1
            // weight(1f) gives the text block all the row width left after the 35dp arrow, and the
            // 20dp end padding keeps a gap between them.
            effects(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(end = 20.dp),
                icon = icon ?: painterResource(R.drawable.ic_my_dns_info),
                text = text,
                color = textColor,
                maxLines = maxLines
            )
            // Reading iconRotation.value here makes this card recompose each time the caller's
            // animated angle changes.
            Icon(
                painter = painterResource(R.drawable.ic_my_dns_expand_right),
                contentDescription = "Floating action button.",
                modifier = Modifier
                    .rotate(iconRotation.value)
                    .size(35.dp),
                tint = iconColor
            )
        }
        // The body grows and shrinks in height from under the header instead of appearing at once.
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            ColumnContent(
                content = content
            )
        }
    }

}
