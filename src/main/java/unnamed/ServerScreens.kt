/*
 * Two composables for the server screens. NextPage is a scrolling form for creating or editing a
 * DNS server. ActionBar is a header row with a benchmark chip and a rotating restart icon.
 * NextPage keeps its form state in remembered holders: the model, name, errors and dialog flag,
 * plus one visible flag shared by the launch effect, back handling, the animated sections and the
 * actions. Saving, deleting and going back reach the caller through action objects that wrap the
 * given callbacks.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

object ServerScreens {
    @Composable
    fun NextPage(
        model: DNSModel?,
        isEditing: Boolean,
        onFieldAction: () -> Unit,
        onBack: () -> Unit,
        onSave: (DNSModel) -> Unit,
        onDelete: (DNSModel) -> Unit,
    ) {
        val scroll = rememberScrollState()
        // The Column scrolls vertically, so a form taller than the screen stays reachable.
        Column(
            modifier = Modifier.verticalScroll(scroll),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val cornerRadius = LocalAppStyle.current.cornerRadius
            val feedback = LocalFeedback.current
            // Starts false. The same state object is passed to StateEffect, BackAction, both
            // reveals and FormActions, so every one of them works on one shared flag.
            val visible = remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            // Keyed on Unit, so the effect starts once when NextPage enters composition and is not
            // restarted by recomposition.
            LaunchedEffect(Unit, remember { StateEffect(visible, null, 7) })
            // Rebuilt only when onBack, feedback or scope change. visible needs no key because it
            // is the same remembered object for the page's lifetime.
            val backAction = remember(onBack, feedback, scope) { BackAction(onBack, feedback, scope, visible, 7) }
            HandleBack(visible.value, backAction)
            // Editing works on a copy; a new server starts from an empty model.
            val formModel = remember { mutableStateOf<DNSModel?>(model ?: DNSModel(name = "")) }
            // All five error slots start as null.
            val errors = remember { mutableStateOf(FormErrors(null, null, null, null, null)) }
            val showDeleteDialog = remember { mutableStateOf(false) }
            val typography = AppTypography
            StyledText(
                text = localizedString(R.string.server_form_header),
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                style = typography.headline.copy(fontSize = 24.sp),
            )
            DescriptionText(
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                text = localizedString(R.string.server_form_description),
                style = typography.body.copy(fontSize = 14.sp, lineHeight = 16.sp),
            )
            // Seeded once from the form model's name, with an empty string as fallback. It is not
            // re-synced if formModel changes later, and it is passed on its own to HeaderContent
            // and FormActions.
            val name = remember { mutableStateOf(formModel.value?.name ?: "") }
            AnimatedReveal(
                null,
                visible.value,
                100,
                500,
                ComposeSlots.rememberSlot(-1055968157, HeaderContent(model, cornerRadius, name)),
            )
            // Gets the current form model and a StateCallback built on formModel. The callback is
            // remembered once, so the same instance is kept across recompositions.
            ServerFields(
                Modifier,
                isEditing,
                errors.value,
                visible.value,
                formModel.value,
                remember { StateCallback(formModel, 0) },
                onFieldAction,
            )
            // FormActions receives the state holders themselves (formModel, name, errors,
            // showDeleteDialog, visible) rather than their values, so it can read and write them
            // when an action fires.
            AnimatedReveal(
                null,
                visible.value,
                550,
                0,
                ComposeSlots.rememberSlot(
                    -1373107174,
                    FormActions(
                        cornerRadius,
                        feedback,
                        isEditing,
                        onSave,
                        scope,
                        onBack,
                        onFieldAction,
                        model,
                        formModel,
                        name,
                        errors,
                        showDeleteDialog,
                        visible,
                    ),
                ),
            )
            // Deleting needs an existing server. When model is null, as for a new entry, the
            // dialog never shows even if the flag is set.
            if (showDeleteDialog.value && model != null) {
                // dismiss captures only the remembered flag, so it needs no keys. confirm is
                // rebuilt when feedback, onDelete or model change, so it always deletes the
                // current model.
                val dismiss = remember { ToggleAction(showDeleteDialog, 11) }
                val confirm = remember(feedback, onDelete, model) {
                    ConfirmAction(feedback, onDelete, model, showDeleteDialog, 10)
                }
                DeleteDialog(model, dismiss, confirm)
            }
        }
    }

    /**
     * The chip and the icon both build a ClickAction with the same onClick and pressed state; only
     * the last constructor argument differs.
     */
    @Composable
    fun ActionBar(modifier: Modifier, onClick: () -> Unit) {
        val cornerRadius = LocalAppStyle.current.cornerRadius
        val accentColor = LocalAppStyle.current.accentColor
        val feedback = LocalFeedback.current
        val rotation = remember { Animatable(0f) }
        val pressed = remember { mutableStateOf(false) }
        val pressedValue = pressed.value
        // Keyed on pressedValue, so each change of pressed cancels the running RotateEffect and
        // launches it again. The effect object itself is rebuilt only if rotation changes.
        LaunchedEffect(pressedValue, remember(rotation) { RotateEffect(rotation, pressed, null, 3) })
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconTitle(
                modifier = Modifier.padding(end = 6.dp),
                text = localizedString(R.string.home_config_server_toggle),
                icon = loadPainter(R.drawable.ic_my_dns_satellite),
            )
            // weight(1f) makes this inner row take the width left after the title and the 32 dp
            // icon, which pushes the icon to the end of the bar.
            Row(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val chipModifier = Modifier
                    .background(accentColor.copy(alpha = 0.2f), RoundedCornerShape(cornerRadius))
                    .padding(horizontal = 6.dp, vertical = 2.dp)
                val benchmarkClick = remember(feedback, onClick) { ClickAction(feedback, onClick, pressed, 3) }
                StyledText(
                    text = "benchmark",
                    modifier = tapModifier(7, benchmarkClick, chipModifier, false),
                    color = accentColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeights.strong,
                    letterSpacing = 0.3.sp,
                    lineHeight = 6.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            val restartIcon = loadPainter(R.drawable.ic_my_dns_restart)
            // rotation.value is read here, so each animation step recomposes the icon with the new
            // rotationZ in degrees.
            val iconModifier = tapModifier(
                15,
                null,
                Modifier.size(32.dp).graphicsLayer(rotationZ = rotation.value),
                false,
            )
            val source = remember { MutableInteractionSource() }
            val restartClick = remember(feedback, onClick) { ClickAction(feedback, onClick, pressed, 4) }
            // The null indication means taps on the icon draw no ripple. The remembered
            // MutableInteractionSource keeps one source across recompositions.
            TintedIcon(
                restartIcon,
                "Restart",
                iconModifier.clickable(source, null, onClick = restartClick),
                accentColor,
            )
        }
    }
}
