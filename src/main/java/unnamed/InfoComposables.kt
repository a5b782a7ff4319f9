/*
 * Renders HTML-formatted text with tappable links and builds two layouts on top of it: a clickable
 * info row, and a titled item with an optional icon, an info button and slotted content. htmlText
 * parses the string into an AnnotatedString whose URL links open through the platform URI handler.
 * infoRow places that text beside a tinted icon. infoItem keeps a remembered flag that shows
 * InfoDialog with the subtitle when its info icon is tapped, and clears the flag on dismiss. Click
 * lambdas are remembered, so recomposition reuses them while their keys stay the same.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import website.techalbania.generaldns.R

@Composable
fun htmlText(modifier: Modifier = Modifier, text: String, style: TextStyle = Typography.bodyLarge, overflow: TextOverflow = TextOverflow.Clip, maxLines: Int = Int.MAX_VALUE, linkColor: Color = DefaultLinkColor, textAlign: TextAlign = TextAlign.Start) {
    val interactionSource = remember { MutableInteractionSource() }
    val uriHandler = LocalUriHandler.current
    // The HTML parser would collapse raw newlines as whitespace, so each one is turned into a br
    // tag first; "a\nb" becomes "a<br>b" and renders on two lines.
    val text = text.replace("\n","<br>")
    // Links are drawn in linkColor, upright and without underline.
    val linkStyles = TextLinkStyles(
        style = SpanStyle(color = linkColor, fontStyle = FontStyle.Normal, textDecoration = TextDecoration.None)
    )
    // Clicked links are opened through the platform URI handler
    val linkInteractionListener = remember(uriHandler) {
        LinkInteractionListener { link ->
            if (link is LinkAnnotation.Url) {
                uriHandler.openUri(link.url)
            }
        }
    }
    // fromHtml maps tags to spans and anchor tags to link annotations that carry the styles and
    // listener built above.
    val annotatedString = AnnotatedString.fromHtml(
        htmlString = text,
        linkStyles = linkStyles,
        linkInteractionListener = linkInteractionListener
    )
    Text(
        text = annotatedString,
        modifier = modifier
            .then( Modifier
                ),
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
    )
}

@Composable
fun infoRow(text: String, style: TextStyle, enabled: Boolean, maxLines: Int, color: Color, painter: Painter = painterResource(R.drawable.ic_my_dns_info), onClick: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    val interactionSource = remember { MutableInteractionSource() }
    val rowClick: () -> Unit = remember(onClick, uriHandler) { { onClick() } }

    // The whole row is the tap target, and indication = null means no ripple or other press
    // feedback is drawn.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable(
            interactionSource = interactionSource, indication = null, onClick = rowClick
        ),verticalAlignment = Alignment.CenterVertically){
        // With enabled true, the text fills the width left over by the spacer and icon, which
        // pushes the icon to the right edge. With false, the text takes only its own width, up to
        // that space, so the icon sits right after it.
        htmlText(modifier = Modifier.weight(1f, enabled), text = text, style = style, maxLines = maxLines, textAlign = TextAlign.Start)
        Spacer(modifier = Modifier.width(4.dp))
        Icon(painter = painter, contentDescription = "Floating action button.", tint = color)
    }
}
@Composable
fun infoItem(modifier: Modifier = Modifier, modifier2: Modifier = Modifier, title: String, modifier3: Modifier = Modifier, painter: Painter?, style: TextStyle = Typography.titleLarge, fontSize: TextUnit = 20.sp, alignment: Alignment.Horizontal = Alignment.Start, size: Float = 12f, overflow: TextOverflow = TextOverflow.Clip, maxLines: Int = Int.MAX_VALUE, colorValue: Color? = null, subtitle: String? = null, subtitleColor: Color = MaterialTheme.colorScheme.onSurfaceVariant, content: (@Composable ColumnScope.() -> Unit)? = null, onClick: (() -> Unit)? = null) {
    val uriHandler = LocalUriHandler.current
    val showSubtitle = remember {
        mutableStateOf(false)
    }
    // A null subtitle never shows the dialog, even if the flag is set.
    if (showSubtitle.value && subtitle != null) {
        // Dismissing resets the flag, which removes the dialog on the next recomposition.
        val onDismiss: () -> Unit = remember { { showSubtitle.value = false } }
        InfoDialog(subtitle, subtitleColor, onDismiss)
    }
    // size is the dp gap between the header row and any content children; the default 12f gives
    // 12.dp.
    Column (modifier = modifier, verticalArrangement = Arrangement.spacedBy(size.dp), horizontalAlignment = alignment){
        Row(Modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically){
            if (painter != null) {
                // A null onClick makes a tap on the icon do nothing.
                val iconClick: () -> Unit = remember(onClick, uriHandler) { { onClick?.invoke() } }
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = modifier2.clickableArea(onClick = iconClick),
                    tint = colorValue ?: LocalContentColor.current
                )
            }
            // fontSize replaces only the size inside style through copy, so the default 20.sp
            // overrides titleLarge's own size.
            Text(
                text = title,
                modifier = modifier3
                    .padding(start = 8.dp)
                    .weight(1f, !subtitle.isNullOrBlank()),
                overflow = overflow,
                maxLines = maxLines,
                style = style.copy(fontSize = fontSize)
            )
            if (subtitle != null) {
                val infoClick: () -> Unit = remember(uriHandler) { { showSubtitle.value = true } }
                Icon(
                    painter = painterResource(R.drawable.ic_my_dns_info),
                    contentDescription = "More info",
                    modifier = Modifier
                        .size(18.dp)
                        .clickableArea(onClick = infoClick),
                    tint = colorValue?.copy(alpha = 0.7f) ?: LocalContentColor.current.copy(alpha = 0.7f)
                )
            }
        }
        // Caller content runs in this Column's scope, below the header row and separated from it
        // by size.
        content?.invoke(this)
    }
}
