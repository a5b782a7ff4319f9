/*
 * Builds the Compose screens of a premium paywall. PremiumIntro is a header with a backdrop, an
 * icon, text and a close button. PaywallPlans shows two selectable PlanOption rows and a purchase
 * button. ToggleablePanel is a modal bottom sheet with a text field and two switches driven by a
 * Boolean State. The caller owns all selection and toggle state: these composables only render it
 * and report taps through callbacks. Each one reads LocalCardStyle for radius, accent and border
 * thickness, and LocalClickFeedback for the tap feedback it performs before most callbacks.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import website.techalbania.generaldns.R

/**
 * Plan keys are the literal strings "yearly" and "onetime". Any other value is handled like
 * "onetime" by the button label, the button action and the footer, but it marks neither option as
 * selected. For example, selectedPlan "" leaves both radios off, labels the button with the
 * lifetime text, and a click calls onOneTime.
 */
@Composable
fun PaywallPlans(
    selectedPlan: String,
    yearlyPrice: String,
    lifetimePrice: String,
    onSelect: (String) -> Unit,
    onYearly: () -> Unit,
    onOneTime: () -> Unit,
    onStart: () -> Unit,
) {
    val card = LocalCardStyle.current
    val feedback = LocalClickFeedback.current
    Column(
        modifier = Modifier
            .background(ThemeExtras.cardSecond)
            .padding(26.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Tapping an option only calls onSelect with its key; the highlight moves only once the
        // caller passes the new selectedPlan back in.
        PlanOption(
            title = stringResource(R.string.paywall_yearly),
            desc = "Best Value",
            price = yearlyPrice,
            isSelected = selectedPlan == "yearly",
            onClick = { onSelect("yearly") },
        )
        PlanOption(
            title = stringResource(R.string.paywall_one_time),
            desc = stringResource(R.string.paywall_lifetime),
            price = lifetimePrice,
            isSelected = selectedPlan == "onetime",
            onClick = { onSelect("onetime") },
        )

        // The label uses the same "yearly" comparison as the button's when branch, so the text and
        // the callback it triggers always agree.
        val buttonText = stringResource(
            if (selectedPlan == "yearly") R.string.paywall_start_yearly
            else R.string.paywall_buy_lifetime
        )
        // Feedback is performed before the purchase callback, so it fires even if the callback
        // navigates away or throws.
        Button(
            onClick = {
                feedback.perform()
                when (selectedPlan) {
                    "yearly" -> onYearly()
                    else -> onOneTime()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .pressEffect(),
            shape = RoundedCornerShape(card.radiusLg),
            colors = ButtonDefaults.buttonColors(
                containerColor = card.accent,
            ),
        ) {
            Text(text = buttonText)
        }

        // This icon calls onStart directly, with no click feedback and no content description,
        // unlike the purchase button.
        IconButton(
            onClick = { onStart() },
            modifier = Modifier,
        ) {
            Icon(
                Icons.Rounded.Refresh,
                contentDescription = null,
                tint = card.accent,
            )
        }

        // The footer follows the same rule as the button label. navigationBarsPadding lifts it
        // above the system navigation bar, since it is the last item in the column.
        Text(
            text = if (selectedPlan == "yearly")
                stringResource(R.string.paywall_yearly_footer)
            else stringResource(R.string.paywall_onetime_footer),
            modifier = Modifier.navigationBarsPadding(),
            color = ThemeExtras.textSecond,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The caller's modifier is extended to fill the available size and clip the top corners to
 * card.radiusLg. Children are stacked in the Box in order: the backdrop first, then the content
 * column, then the close button on top.
 */
@Composable
fun PremiumIntro(
    modifier: Modifier,
    onClose: () -> Unit,
) {
    val card = LocalCardStyle.current
    val feedback = LocalClickFeedback.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = card.radiusLg, topEnd = card.radiusLg)),
        contentAlignment = Alignment.Center,
    ) {
        // It is placed first in the Box so the column and close button draw over it. It receives
        // white and the card accent as its colours.
        PremiumBackdrop(
            Modifier.fillMaxSize(),
            Color.White,
            card.accent,
            20,
            0,
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the icon all the height the text column below leaves over, because
            // the column is bounded by the full-size Box. The 40dp padding then insets the drawing
            // within that space.
            Icon(
                painter = painterResource(R.drawable.ic_my_dns_premium),
                contentDescription = "",
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(40.dp),
                tint = Color.White,
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    stringResource(R.string.paywall_unlock_premium),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    stringResource(R.string.paywall_features),
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                        .padding(bottom = card.radiusLg + 20.dp),
                    color = Color.White.copy(alpha = 0.9f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        // It is aligned to the top end over the backdrop and content. It performs feedback before
        // onClose.
        IconButton(
            onClick = {
                feedback.perform()
                onClose()
            },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp),
        ) {
            Icon(Icons.Rounded.Close, contentDescription = null)
        }
    }
}

/**
 * The selection is shown by two animated colours. The border animates between the accent and
 * transparent, and the fill between 12% accent and transparent, so a change in isSelected fades
 * rather than jumps. A tap on the row or on the radio runs the same feedback and onClick, so both
 * report the same choice.
 */
@Composable
fun PlanOption(
    title: String,
    desc: String,
    price: String,
    height: Dp = 100.dp,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val card = LocalCardStyle.current
    val feedback = LocalClickFeedback.current
    val borderColor by animateColorAsState(
        targetValue = if (isSelected) card.accent else Color.Transparent,
        label = "border"
    )
    val backgroundColor by animateColorAsState(
        targetValue = if (isSelected) card.accent.copy(alpha = 0.12f) else Color.Transparent,
        label = "background"
    )

    // clip comes before clickable so the ripple stays inside the rounded corners. The Surface
    // colour is transparent so only the animated background shows behind the content.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(card.radiusLg))
            .clickable {
                feedback.perform()
                onClick()
            }
            .border(
                width = card.borderThickness,
                color = borderColor,
                shape = RoundedCornerShape(card.radiusLg),
            )
            .background(color = backgroundColor),
        color = Color.Transparent,
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted text column takes the free width, pushing the price and radio to the
            // trailing edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    title,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 2,
                )
                Text(
                    desc,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Text(
                price,
                style = MaterialTheme.typography.bodySmall,
            )
            // The radio repeats the row's click handling so that tapping it directly behaves
            // exactly like tapping the row.
            RadioButton(
                selected = isSelected,
                onClick = {
                    feedback.perform()
                    onClick()
                },
            )
        }
    }
}

/**
 * The sheet skips the partially expanded state, so it opens straight to full height. Dismissal is
 * reported only through onDismiss; the sheet's own visibility flag is held locally.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToggleablePanel(
    state: State<Boolean>,
    onConfirm: () -> Unit,
    onNewToggle: () -> Unit,
    onDeleteToggle: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val card = LocalCardStyle.current

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val visible = remember { mutableStateOf(true) }

    // Both switches mirror the single Boolean state: the first is on when the value is true, the
    // second when it is false, so exactly one is checked at a time. The switches never flip
    // themselves; their onCheckedChange ignores the new value and only calls back. They change
    // only when the caller updates the state.
    val newToggleEnabled = remember { derivedStateOf { state.value } }
    val deleteToggleEnabled = remember { derivedStateOf { !state.value } }

    // rememberSaveable keeps the typed text across configuration changes. The text stays local,
    // since onConfirm receives no argument.
    val input = rememberSaveable { mutableStateOf("") }

    if (visible.value) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = card.radiusLg, topEnd = card.radiusLg),
            containerColor = ThemeExtras.card,
            tonalElevation = 8.dp,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(11.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // On the keyboard's done action, onConfirm runs before onDismiss, so confirmation
                // happens while the sheet is still shown.
                GlassTextField(
                    value = input.value,
                    onValueChange = { input.value = it },
                    onDone = {
                        onConfirm()
                        onDismiss()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = card.borderThickness,
                            color = card.accent,
                            shape = RoundedCornerShape(card.radiusLg),
                        ),
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(11.dp),
                ) {
                    Switch(
                        checked = newToggleEnabled.value,
                        onCheckedChange = { onNewToggle() },
                    )
                    Switch(
                        checked = deleteToggleEnabled.value,
                        onCheckedChange = { onDeleteToggle() },
                    )
                }
            }
        }
    }
}
