/*
 * Shows a DNS entry as a card in two forms, plus a tinted titled panel. DnsItemCard uses gestures
 * split two ways: a long press calls the item callback directly, while a tap opens a modal bottom
 * sheet whose OK button hides the sheet and then calls that same callback. DnsListItem works
 * differently: tapping the card only toggles whether the primary address is shown, the radio
 * button calls onItemClick, and tapping the shown address calls onLongClick. TitledSurface stacks
 * a title and the text of each item beside an icon on a translucent rounded surface.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import website.techalbania.generaldns.domain.models.DNSModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DnsItemCard(
    modifier: Modifier,
    dnsModel: DNSModel,
    navigator: NetworkInfoDetails,
    onItemClick: () -> Unit,
    isSelected: Boolean,
) {

    val appContext = LocalContext.current
    val cornerRadius = LocalAppStyle.current.cornerRadius
    val contentColor = LocalAppStyle.current.contentColor
    val scope = rememberCoroutineScope()
    var showSheet by remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes the sheet open fully, so hide() goes straight from expanded to
    // hidden with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Wrapping the callback keeps the long-press handler and the completion block below calling
    // the newest onItemClick, even though the completion block was captured when the button was
    // tapped.
    val currentOnItemClick by rememberUpdatedState(onItemClick)

    LongPressCard(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        onClick = { showSheet = true },
        onLongClick = currentOnItemClick,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null onClick makes the radio display-only, so taps reach the card's own click
            // handling instead.
            RadioButton(selected = isSelected, onClick = null)
            Column {
                Text(text = dnsModel.dnsName, color = contentColor)
                Text(text = dnsModel.primaryAddress, color = contentColor)
            }
        }
    }

    // The sheet is in the composition only while showSheet is true; dismissing by swipe or scrim
    // just clears the flag and never calls onItemClick.
    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = { showSheet = false },
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
            dragHandle = {
                BottomSheetDefaults.DragHandle(
                    shape = RoundedCornerShape(cornerRadius),
                    color = contentColor
                )
            },
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            TextButton(
                onClick = {
                    // Hide the sheet first, then drop it and run the callback
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        // invokeOnCompletion runs when the job ends, including if it is cancelled,
                        // so the flag is cleared and the callback runs even when the hide
                        // animation does not finish.
                        showSheet = false
                        currentOnItemClick()
                    }
                }
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}


@Composable
fun TitledSurface(
    modifier: Modifier,
    title: String,
    painter: Painter,
    items: List<Any>,
    tint: Float = 0.45f,
    color: Color = MaterialTheme.colorScheme.primary
) {
    val cornerRadius = LocalAppStyle.current.cornerRadius
    val contentColor = LocalAppStyle.current.contentColor
    // The background is the given color with its alpha replaced by tint, e.g. the defaults give
    // the theme primary at 45% opacity.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        color = color.copy(alpha = tint),
        tonalElevation = 1.dp
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painter, contentDescription = title, tint = contentColor)
            Column {
                Text(text = title, color = contentColor)
                // Each item is shown through toString(), one line each; an empty list leaves only
                // the title.
                items.forEach { item ->
                    Text(text = item.toString(), color = contentColor)
                }
            }
        }
    }
}

@Composable
fun DnsListItem(
    modifier: Modifier = Modifier,
    dnsModel: DNSModel,
    isSelected: Boolean,
    onItemClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val contentColor = LocalAppStyle.current.contentColor
    val feedback = LocalClickFeedback.current
    // expanded lives per item and resets if the item leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    BaseCard(
        modifier = modifier
            .fillMaxWidth(),
        onClick = {
            feedback.perform()
            expanded = !expanded
        }
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Unlike DnsItemCard, the radio here is interactive and is the only control that calls
            // onItemClick.
            RadioButton(selected = isSelected, onClick = onItemClick)
            Column(modifier = Modifier.weight(1f)) {
                Text(text = dnsModel.dnsName, color = contentColor)
                if (expanded) {
                    Text(
                        text = dnsModel.primaryAddress,
                        color = contentColor,
                        modifier = Modifier.clickable(onClick = onLongClick)
                    )
                }
            }
        }
    }
}
