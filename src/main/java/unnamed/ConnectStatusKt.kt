/*
 * Draws the connection status panel: a world image tinted by connection state behind a title and
 * description, a connect or disconnect button, and a server selector row. StatusContent stacks
 * these parts and passes `connected` down, so each child animates its own colors from
 * LocalConnectColors when that flag changes. The title and description keep their string resource
 * in remembered state, and the StatusIndicator effect updates it after composition, so each text
 * change cross-fades. Every click path performs LocalClickFeedback before calling the caller's
 * callback.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

@Composable
internal fun StatusContent(modifier: Modifier,
                           connected: Boolean, model: DNSModel?,
                           presenter: MainPresenter, onConnect: (Boolean) -> Unit,
                           onServerSelected: () -> Unit, onSettings: () -> Unit) {
    val gradientColor = LocalConnectColors.current
    val feedback = LocalClickFeedback.current
    // Fades over 600 ms between the connect color and disconnectedColor(), and tints the
    // background image below.
    val statusColor by animateColorAsState(targetValue = if(connected) gradientColor.color
    else disconnectedColor(), tween(600), "statusColor")



    Box(modifier = modifier) {
        // The image is fainter when connected (alpha 0.3) than when disconnected (0.66).
        Image(painter = painterResource(id = R.drawable.ic_my_dns_connected_world), contentDescription = "content description",
            modifier = Modifier.fillMaxWidth(),
            alpha = if(connected) 0.3F else 0.66F,
            colorFilter = ColorFilter.tint(statusColor))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // Weight 1 gives this column whatever height is left after the button, spacer and
            // selector, so those parts sit below the text block.
            Column(modifier = Modifier
                .weight(1F)
                .fillMaxHeight()) {
                StatusTitle(connected = connected)
                Spacer(modifier = Modifier.height(2.dp))
                StatusDescription(connected)
            }
            // onConnect receives the state from before the click, so the caller gets true when the
            // user is asking to disconnect. The showcase step index 0 is attached to the button
            // with its title and description strings.
            ConnectButton({ onConnect(connected) }, connected, modifier = Modifier
                .showcase(presenter, 0, stringResource(id = R.string.showcase_control_title),
                    stringResource(id = R.string.showcase_control_description))
                .padding(top = 20.dp)
                .fillMaxWidth())
            Spacer(modifier = Modifier.height(12.dp))
            // The feedback is performed here because ServerSelector calls its callbacks directly.
            // ConnectButton performs its own feedback, so its click is not wrapped.
            ServerSelector(model, connected, {
                feedback.perform()
                onServerSelected()
            }, {
                feedback.perform()
                onSettings()
            })
        }
    }
}

@Composable
fun StatusTitle(connected: Boolean, modifier: Modifier = Modifier) {
    val contentColor = LocalContentColor.current
    val gradientColor = LocalConnectColors.current
    // Starts as disconnected even if `connected` is already true. The effect then corrects it, so
    // a connected first frame shows "disconnected" and then fades to "connected".
    var title by remember { mutableIntStateOf(R.string.disconnected) }
    // Unlike the other animations here, no duration is passed, so this uses the default animation
    // spec of animateColorAsState.
    val titleColor by animateColorAsState(if(connected) gradientColor.color else contentColor,
        label = "connect-button-color")

    StatusIndicator(connected = connected) {
        title = if (connected) R.string.connected else R.string.disconnected
    }
    // contentKey is the resource id, so a fade runs only when the id actually changes, not on
    // every recomposition.
    AnimatedContent(
        targetState = title,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "statusTitle",
        contentKey = { it }
    ) {
        Text(text = stringResource(id = it), color = titleColor)
    }
}

// Runs the callback whenever the connection state changes.
@Composable
fun StatusIndicator(connected: Boolean, onStatusChange: () -> Unit) {
    // Keyed on `connected`, so the callback runs once when the composable enters composition and
    // again after each change of the flag.
    LaunchedEffect(connected) { onStatusChange() }
}

@Composable
fun StatusDescription(connected: Boolean) {
    // Like the title, this starts at the disconnected text and is switched by the effect after
    // composition.
    var description by remember { mutableIntStateOf(R.string.disconnected_description) }
    StatusIndicator(connected = connected) {
        description = if (connected) R.string.connected_description else R.string.disconnected_description
    }
    AnimatedContent(
        targetState = description,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "statusDescription",
        contentKey = { it }
    ) {
        Text(text = stringResource(id = it))
    }
}

@Composable
fun ConnectButton(onClick: () -> Unit, connected: Boolean, modifier: Modifier) {
    val gradientColor = LocalConnectColors.current
    val feedback = LocalClickFeedback.current
    // When connected, the fill runs from the theme primary at the top to transparent at the
    // bottom. When disconnected, both stops are the connect color, which gives a solid fill.
    val gradientTop by animateColorAsState(if(connected) MaterialTheme.colorScheme.primary else gradientColor.color,
        tween(600), "connect-button-gradient-top")
    val gradientBottom by animateColorAsState(if(connected) Color.Transparent else gradientColor.color,
        tween(600), "connect-button-gradient-bottom")
    // The label and icon color is the inverse of the fill: connect color when connected, theme
    // primary when disconnected, so it stays readable on both backgrounds.
    val color by animateColorAsState(targetValue = if(connected) gradientColor.color else MaterialTheme.colorScheme.primary,
        tween(600), "connect-button-color")
    // Border and background come before clickable, and padding comes last. The click area
    // therefore covers the whole rounded box, and the 16 dp padding lies inside it.
    Row(modifier = modifier
        .border(gradientColor.borderWidth, gradientColor.color, RoundedCornerShape(gradientColor.cornerRadius))
        .background(
            Brush.verticalGradient(
                listOf(
                    gradientTop,
                    gradientBottom,
                )
            ), RoundedCornerShape(gradientColor.cornerRadius)
        ).clickable {
            feedback.perform()
            onClick()
        }
        .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // The label names the action the click will take: "disconnect" while connected, "connect"
        // otherwise. One line only, ellipsized when too long.
        Text(text = stringResource(id = if (connected) R.string.notification_disconnect
            else R.string.notification_connect), modifier = Modifier
            .padding(horizontal = 16.dp)
            .weight(1F), color = color,
            overflow = TextOverflow.Ellipsis, maxLines = 1, style = Typography.headlineSmall)
        Icon(painter = painterResource(id = if(connected) R.drawable.ic_my_dns_power_filled else R.drawable.ic_my_dns_power_settings),
            contentDescription = "content description",
            modifier = Modifier.size(30.dp), tint = color)
    }
}

@Composable
fun ServerSelector(
    model: DNSModel?,
    connected: Boolean,
    onSelect: () -> Unit,
    onSettings: () -> Unit
) {
    val gradientColor = LocalConnectColors.current
    // The row background is the connect color at alpha 0.3 when connected and 0.08 when
    // disconnected.
    val backgroundColor by animateColorAsState(
        gradientColor.color.copy(alpha = if(connected) 0.3f else 0.08f), label = "connect_button_color")
    val accentColor by animateColorAsState(
        if(connected) gradientColor.color else gradientColor.color.copy(0.7f), tween(600),
        "accent_color_server"
    )
    // Min intrinsic height lets the VerticalDivider take the content's height instead of growing
    // the row. Clip comes before background, so the fill has rounded corners.
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min)
        .clip(RoundedCornerShape(gradientColor.cornerRadius))
        .background(backgroundColor)
        .padding(horizontal = 16.dp, vertical = 11.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(id = R.drawable.ic_my_dns_server_header),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = accentColor)
        Spacer(modifier = Modifier.width(8.dp))
        // Falls back to the "choose DNS server" text when no model is selected. Only this text is
        // clickable for selection, not the icons beside it.
        Text(text = model?.name ?: stringResource(id = R.string.choose_dns_server),
            color = accentColor,
            modifier = Modifier
                .weight(1F)
                .clickable(onClick = onSelect),
            overflow = TextOverflow.Ellipsis, maxLines = 1, style = Typography.bodyMedium)
        Icon(painter = painterResource(id = R.drawable.ic_my_dns_forward), contentDescription = null, modifier = Modifier.size(14.dp),
            tint = accentColor)
        VerticalDivider(modifier = Modifier
            .padding(horizontal = 12.dp),
            thickness = gradientColor.borderWidth, color = accentColor)
        // Settings can only be clicked while disconnected. The icon keeps the same tint either
        // way, so it looks the same when disabled.
        Icon(painter = painterResource(id = R.drawable.ic_my_dns_network_settings), contentDescription = null,
            modifier = Modifier
                .size(14.dp)
                .clickable(enabled = !connected, onClick = onSettings),
            tint = accentColor)
    }
}
