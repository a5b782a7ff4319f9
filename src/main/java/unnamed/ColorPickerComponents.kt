/*
 * Builds a dialog for choosing an opaque color by typing a six-digit hex code, typing three 0–255
 * channel values, or tapping a preset swatch. ColorPickerPanel holds all state as remembered
 * MutableState holders and passes them down to the section composables. Those sections write the
 * text states, and two launched effects reparse the active mode's text into the preview color and
 * the canApply and isInvalid flags. Confirming or dismissing hides the keyboard, clears the shared
 * visible flag so the staggered FadeInOutWrapper sections fade out, and then runs the caller's
 * callback in a launched coroutine. A refused confirmation turns the preview to the error color
 * and shakes it sideways.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import website.techalbania.generaldns.R
import java.util.Locale

val DefaultDarkColor = Color(0xFF0D0E0F)
val SelectedBorderColor = Color(0xFF161618)
val DisabledTintColor = Color(0xFF2A2A2E)
val AccentBlueColor = Color(0xFF3D3D42)
val WhiteColor = Color(0xFFFFFFFF)
val MutedGrayColor = Color(0xFF8E8E96)
val DarkTextColor = Color(0xFF55555C)

/**
 * Twelve preset swatches. SwatchGrid splits them into rows of six, so they form two rows.
 */
val PresetColors: List<Color> = listOf(
    Color(0xFFE8274B),
    Color(0xFFFF6B8A),
    Color(0xFFFF9500),
    Color(0xFFFFCC00),
    Color(0xFF34C759),
    Color(0xFF00C7BE),
    Color(0xFF007AFF),
    Color(0xFF5856D6),
    Color(0xFFAF52DE),
    Color(0xFFFF2D55),
    Color(0xFFFFFFFF),
    Color(0xFF636366)
)

/**
 * Picks the readout drawn over the preview swatch. HEX mode shows the three channel values and RGB
 * mode shows the hex code, so the readout gives the form that is not being typed.
 */
@Composable
fun ColorModeContent(mode: ColorMode, color: Color, modifier: Modifier) {
    when (mode) {
        ColorMode.HEX -> RgbChannelBars(color, modifier)
        ColorMode.RGB -> HexCodeRow(color, modifier)
    }
}

/**
 * Shown in place of the readout while isInvalid is set: a small ErrorColor dot beside a gray
 * localized message.
 */
@Composable
fun InvalidColorLabel(modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.size(6.dp).clip(CircleShape).background(ErrorColor))
        Text(
            text = stringResource(R.string.color_picker_invalid_color),
            color = Color.Gray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Stateful root of the picker. Every input starts from theme.accentColor: hexText comes from
 * toHexString, and each channel is its 0–1 component times 255, truncated, so a component of 0.5
 * gives 127. previewColor only changes on a successful parse, so it always holds the last valid
 * color and invalid text leaves it as it was.
 */
@Composable
fun ColorPickerPanel(isWide: Boolean, onCancel: () -> Unit, onConfirm: (Color) -> Unit) {
    val theme = LocalAppTheme.current
    val haptics = LocalHapticFeedback.current
    // Used to launch the shake and the close callbacks from click and keyboard handlers, which are
    // not suspend contexts.
    val scope = rememberCoroutineScope()
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Handed to HexInputField, which attaches it to the hex text field.
    val focusRequester = remember { FocusRequester() }
    val mode = remember { mutableStateOf(ColorMode.HEX) }
    val hexText = remember { mutableStateOf(toHexString(theme.accentColor)) }
    val redText = remember { mutableStateOf((theme.accentColor.red * 255f).toInt().toString()) }
    val greenText = remember { mutableStateOf((theme.accentColor.green * 255f).toInt().toString()) }
    val blueText = remember { mutableStateOf((theme.accentColor.blue * 255f).toInt().toString()) }
    val previewColor = remember { mutableStateOf(theme.accentColor) }
    val isInvalid = remember { mutableStateOf(false) }
    val canApply = remember { mutableStateOf(true) }
    // Starts false and is set true by the first launched effect, so the sections play their enter
    // animations instead of appearing at once. dismissPicker sets it back to false to play their
    // exits.
    val isVisible = remember { mutableStateOf(false) }
    // Horizontal offset in pixels applied to the preview box. Only shake animates it.
    val shakeOffset = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        isVisible.value = true
    }
    // Parses the hex input while the picker is in HEX mode
    LaunchedEffect(hexText.value, mode.value) {
        if (mode.value == ColorMode.HEX) {
            // Only text of exactly six characters is parsed, as base 16. For example, "34C759"
            // gives 0x34C759, and OR-ing with 0xFF000000 makes it fully opaque. Any other length
            // yields null.
            val rgb = hexText.value.takeIf { it.length == 6 }?.toLongOrNull(16)
            // Empty text is not flagged as invalid but still cannot be applied, so a cleared field
            // shows no error label while the OK button stays dimmed.
            isInvalid.value = rgb == null && hexText.value.isNotEmpty()
            canApply.value = rgb != null
            if (rgb != null) {
                previewColor.value = Color(0xFF000000L or rgb)
            }
        }
    }
    // Parses the channel inputs while the picker is in RGB mode
    LaunchedEffect(redText.value, greenText.value, blueText.value, mode.value) {
        if (mode.value == ColorMode.RGB) {
            // Each channel is read as a decimal integer clamped to 0–255, so "300" becomes 255
            // while "" or "abc" gives null.
            val red = parseHexComponent(redText.value)
            val green = parseHexComponent(greenText.value)
            val blue = parseHexComponent(blueText.value)
            val valid = red != null && green != null && blue != null
            // Unlike HEX mode, an empty channel here counts as invalid and brings up the error
            // label.
            isInvalid.value = !valid
            canApply.value = valid
            if (red != null && green != null && blue != null) {
                // Uses the Int constructor, which takes 0–255 components and full alpha.
                previewColor.value = Color(red, green, blue)
            }
        }
    }
    // Remembered once so the same lambda is reused. It jumps the preview 24 px to the right and
    // springs back to 0 with high bounciness. confirmSelection launches it when a confirmation is
    // refused.
    val shake: suspend () -> Unit = remember {
        {
            shakeOffset.snapTo(24f)
            shakeOffset.animateTo(0f, spring(dampingRatio = Spring.DampingRatioHighBouncy))
        }
    }
    // Fades over 300 ms to ErrorColor while isInvalid is set and back to the preview color once it
    // clears. Both the swatch box and the OK button read this animated value.
    val animatedPreview = animateColorAsState(
        targetValue = if (isInvalid.value) ErrorColor else previewColor.value,
        animationSpec = tween(durationMillis = 300),
        label = "preview-color"
    )
    // Back press or an outside tap goes through dismissPicker with onCancel, the same route as the
    // Cancel button. Turning off the platform default width lets the column span the whole window.
    Dialog(
        onDismissRequest = { dismissPicker(keyboard, haptics, scope, isVisible, onCancel) },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(DefaultDarkColor)
                .padding(16.dp)
        ) {
            PreviewSwatchBox(
                shakeOffset,
                animatedPreview,
                isInvalid,
                mode,
                Modifier.fillMaxWidth().height(120.dp).clip(RoundedCornerShape(12.dp))
            )
            Spacer(Modifier.height(12.dp))
            // The section delays of 120, 160 and 200 ms, plus the 280 ms passed to
            // AlphaFadeContent, stagger the entrance from top to bottom.
            ColorDetailsSection(
                isVisible, theme, haptics, focusManager, mode, hexText, previewColor, redText, greenText,
                blueText, isInvalid, canApply, focusRequester, keyboard, scope, onConfirm, shake
            )
            Spacer(Modifier.height(12.dp))
            AlphaFadeContent(
                canApply, isVisible, theme, keyboard, haptics, scope, onCancel, onConfirm, shake,
                animatedPreview, previewColor, isInvalid, isWide, 280
            )
        }
    }
}

/**
 * Bottom button row. Cancel goes through dismissPicker and OK through confirmSelection. OK is
 * filled with the animated preview color and drawn at 45% opacity while canApply is false. It
 * stays clickable, so pressing it then triggers the shake instead of closing.
 */
@Composable
fun AlphaFadeContent(
    canApply: MutableState<Boolean>,
    visible: MutableState<Boolean>,
    theme: AppTheme,
    keyboard: SoftwareKeyboardController?,
    haptics: HapticFeedback,
    scope: CoroutineScope,
    onCancel: () -> Unit,
    onConfirm: (Color) -> Unit,
    shake: suspend () -> Unit,
    animatedPreview: State<Color>,
    previewColor: MutableState<Color>,
    isInvalid: MutableState<Boolean>,
    isWide: Boolean,
    enterDelay: Int = 320
) {
    // A 200 ms tween between full and 0.45 opacity that follows canApply.
    val applyAlpha = animateFloatAsState(
        targetValue = if (getToggleState(canApply)) 1.0f else 0.45f,
        animationSpec = tween(durationMillis = 200),
        label = "apply-alpha"
    )
    FadeInOutWrapper(getSwitchState(visible), enterDelay) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(
                onClick = { dismissPicker(keyboard, haptics, scope, visible, onCancel) },
                modifier = Modifier.weight(1f)
            ) {
                Text(stringResource(android.R.string.cancel), color = MutedGrayColor)
            }
            Button(
                onClick = {
                    confirmSelection(
                        haptics, scope, canApply, onConfirm, previewColor, keyboard, visible, isInvalid, shake
                    )
                },
                modifier = Modifier.weight(1f).graphicsLayer { alpha = applyAlpha.value },
                colors = ButtonDefaults.buttonColors(containerColor = animatedPreview.value)
            ) {
                // Black text on colors whose luminance is above 0.4 and white otherwise, so the
                // label stays readable on any preview.
                Text(
                    stringResource(android.R.string.ok),
                    color = if (isLightColor(animatedPreview.value)) Color.Black else Color.White
                )
            }
        }
    }
}

/**
 * Middle of the picker: the mode switch, the active input field and the preset grid, each in its
 * own delayed FadeInOutWrapper. Edits only go into the shared text states, and the parsing effects
 * in ColorPickerPanel turn them into previewColor.
 */
@Composable
fun ColorDetailsSection(
    visible: MutableState<Boolean>,
    theme: AppTheme,
    haptics: HapticFeedback,
    focusManager: FocusManager,
    mode: MutableState<ColorMode>,
    hexText: MutableState<String>,
    previewColor: MutableState<Color>,
    redText: MutableState<String>,
    greenText: MutableState<String>,
    blueText: MutableState<String>,
    isInvalid: MutableState<Boolean>,
    canApply: MutableState<Boolean>,
    focusRequester: FocusRequester,
    keyboard: SoftwareKeyboardController?,
    scope: CoroutineScope,
    onConfirm: (Color) -> Unit,
    shake: suspend () -> Unit
) {
    FadeInOutWrapper(getSwitchState(visible), 120) {
        // Switching modes rewrites the target mode's text from previewColor before flipping mode.
        // The effect for the new mode therefore reparses the same last valid color rather than
        // stale text. Focus is cleared first so the field being swapped out does not keep it.
        ModeSelectorItem(mode.value, canApply.value, isInvalid.value, theme.accentColor) {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            focusManager.clearFocus()
            val color = previewColor.value
            if (mode.value == ColorMode.HEX) {
                // Truncating the component times 255 matches how ColorPickerPanel sets the initial
                // channel text.
                redText.value = (color.red * 255f).toInt().toString()
                greenText.value = (color.green * 255f).toInt().toString()
                blueText.value = (color.blue * 255f).toInt().toString()
                mode.value = ColorMode.RGB
            } else {
                hexText.value = toHexString(color)
                mode.value = ColorMode.HEX
            }
        }
    }
    Spacer(Modifier.height(12.dp))
    FadeInOutWrapper(visible.value, 160) {
        // The keyboard Done action of either input acts like the OK button, including the shake
        // when canApply is false.
        val onDone = {
            confirmSelection(haptics, scope, canApply, onConfirm, previewColor, keyboard, visible, isInvalid, shake)
        }
        if (mode.value == ColorMode.HEX) {
            HexInputField(
                hexText.value, isInvalid.value, canApply.value, theme.accentColor, 10f, focusRequester,
                { hexText.value = it }, { hexText.value = "" }, onDone
            )
        } else {
            RgbInputRow(
                redText.value, greenText.value, blueText.value, isInvalid.value, theme.accentColor, 10f,
                { redText.value = it }, { greenText.value = it }, { blueText.value = it },
                {
                    // Clearing all three channels makes each one parse to null, so the RGB effect
                    // marks the input invalid.
                    redText.value = ""
                    greenText.value = ""
                    blueText.value = ""
                },
                onDone
            )
        }
    }
    FadeInOutWrapper(visible.value, 200) {
        // Picking a preset forces HEX mode and writes the hex text. isInvalid and canApply are set
        // directly, so any error state ends at once instead of waiting for the effect to reparse.
        SwatchGrid(PresetColors, previewColor.value, theme.accentColor, 8f) { color ->
            previewColor.value = color
            mode.value = ColorMode.HEX
            hexText.value = toHexString(color)
            isInvalid.value = false
            canApply.value = true
        }
    }
}

/**
 * Preset grid that keeps the current mode. A pick writes the hex text and all three channel texts,
 * so both modes' text matches the chosen color, and it clears isInvalid. It does not touch
 * canApply.
 */
@Composable
fun ToggleRowSection(
    visible: MutableState<Boolean>,
    theme: AppTheme,
    haptics: HapticFeedback,
    previewColor: MutableState<Color>,
    hexText: MutableState<String>,
    redText: MutableState<String>,
    greenText: MutableState<String>,
    blueText: MutableState<String>,
    isInvalid: MutableState<Boolean>,
    enterDelay: Int = 240
) {
    FadeInOutWrapper(getSwitchState(visible), enterDelay) {
        SwatchGrid(PresetColors, previewColor.value, theme.accentColor, 8f) { color ->
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            previewColor.value = color
            hexText.value = toHexString(color)
            redText.value = (color.red * 255f).toInt().toString()
            greenText.value = (color.green * 255f).toInt().toString()
            blueText.value = (color.blue * 255f).toInt().toString()
            isInvalid.value = false
        }
    }
}

/**
 * Preview area: shifted sideways by shakeOffset, filled with the animated color, and showing at
 * the bottom left either the invalid label or the mode readout. The color is painted both by
 * drawBehind and by background.
 */
@Composable
fun PreviewSwatchBox(
    shakeOffset: Animatable<Float, AnimationVector1D>,
    color: State<Color>,
    isInvalid: MutableState<Boolean>,
    mode: MutableState<ColorMode>,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .graphicsLayer { translationX = shakeOffset.value }
            .drawBehind { drawRect(color.value) }
            .background(color.value),
        contentAlignment = Alignment.BottomStart
    ) {
        if (isInvalid.value) {
            InvalidColorLabel(Modifier.padding(12.dp))
        } else {
            ColorModeContent(mode.value, color.value, Modifier.padding(12.dp))
        }
    }
}

/**
 * Shared close path for Cancel, back press, outside tap and a successful confirmation. The steps
 * run in order: hide the keyboard, give a haptic tick, and set visible to false so the wrapped
 * sections start their exit fades. Only then is onDone launched on scope, so the callback runs in
 * a coroutine rather than inline in the click handler.
 */
fun dismissPicker(
    keyboard: SoftwareKeyboardController?,
    haptics: HapticFeedback,
    scope: CoroutineScope,
    visible: MutableState<Boolean>,
    onDone: () -> Unit
) {
    keyboard?.hide()
    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
    visible.value = false
    scope.launch { onDone() }
}

/**
 * Guard behind OK and the keyboard Done action. With canApply true, it closes through
 * dismissPicker and passes onConfirm the previewColor value read when the launched callback runs.
 * Otherwise it sets isInvalid, which turns the preview to ErrorColor and shows the invalid label,
 * and launches shake. isInvalid then stays true until a text or mode change reruns a parsing
 * effect or a preset is picked.
 */
fun confirmSelection(
    haptics: HapticFeedback,
    scope: CoroutineScope,
    canApply: MutableState<Boolean>,
    onConfirm: (Color) -> Unit,
    previewColor: MutableState<Color>,
    keyboard: SoftwareKeyboardController?,
    visible: MutableState<Boolean>,
    isInvalid: MutableState<Boolean>,
    shake: suspend () -> Unit
) {
    if (getToggleState(canApply)) {
        dismissPicker(keyboard, haptics, scope, visible) { onConfirm(previewColor.value) }
        return
    }
    isInvalid.value = true
    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
    scope.launch { shake() }
}

/**
 * Plain write of the holder's value. setSwitchState does the same.
 */
fun setToggleState(em: MutableState<Boolean>, z: Boolean) {
    em.value = z
}

/**
 * Plain read of the holder's value, and getSwitchState is identical. Reading the value during
 * composition subscribes the caller to later changes.
 */
fun getToggleState(em: MutableState<Boolean>): Boolean {
    return em.value
}

fun setSwitchState(em: MutableState<Boolean>, z: Boolean) {
    em.value = z
}

fun getSwitchState(em: MutableState<Boolean>): Boolean {
    return em.value
}

/**
 * Single-line hex entry. It accepts any text, because length and digits are only checked by the
 * HEX parsing effect. The keyboard is ASCII with character capitalization, and Done calls onDone.
 */
@Composable
fun HexInputField(
    value: String,
    isError: Boolean,
    canApply: Boolean,
    accentColor: Color,
    cornerRadius: Float,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    onDone: () -> Unit
) {
    val options = KeyboardOptions(
        capitalization = KeyboardCapitalization.Characters,
        keyboardType = KeyboardType.Ascii,
        imeAction = ImeAction.Done
    )
    val actions = KeyboardActions(onDone = { onDone() })
    val textStyle = MaterialTheme.typography.bodyLarge.copy(
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Monospace,
        letterSpacing = 2.sp
    )
    val colors = colorFieldColors(isError, accentColor)
    val shape = RoundedCornerShape(cornerRadius.dp)
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        readOnly = false,
        textStyle = textStyle,
        label = { Text("HEX") },
        placeholder = { Text("RRGGBB") },
        leadingIcon = { Text("#", color = if (isError) ErrorColor else MutedGrayColor) },
        trailingIcon = {
            if (value.isNotEmpty()) {
                // The clear button only appears while the field has text.
                IconButton(onClick = onClear) { Text("\u2715") }
            }
        },
        isError = isError,
        keyboardOptions = options,
        keyboardActions = actions,
        singleLine = true,
        shape = shape,
        colors = colors
    )
}

/**
 * Readout of the hex code with a leading '#'. It uses translucent black on light colors and
 * translucent white on dark ones, as chosen by isLightColor.
 */
@Composable
fun HexCodeRow(color: Color, modifier: Modifier) {
    val labelColor = Color(if (isLightColor(color)) 0x99000000 else 0x99FFFFFF)
    val valueColor = Color(if (isLightColor(color)) 0xCC000000 else 0xCCFFFFFF)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "HEX",
            color = labelColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.5.sp
        )
        Text(
            text = "#" + toHexString(color),
            color = valueColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Monospace
        )
    }
}

/**
 * Alert with a message and a single OK button. Both the OK button and a dismiss request give a
 * haptic tick, hide the message and launch onDismiss. visible starts false and is set by the first
 * effect, so the message animates in after the dialog opens.
 */
@Composable
fun LabeledColorSwatch(message: String, accentColor: Color, onDismiss: () -> Unit) {
    val haptics = LocalHapticFeedback.current
    val visible = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        visible.value = true
    }
    AlertDialog(
        onDismissRequest = {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            visible.value = false
            scope.launch { onDismiss() }
        },
        confirmButton = {
            TextButton(onClick = {
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                visible.value = false
                scope.launch { onDismiss() }
            }) {
                Text(stringResource(android.R.string.ok), color = accentColor)
            }
        },
        text = {
            AnimatedVisibility(visible = visible.value) {
                Text(message)
            }
        }
    )
}

/**
 * Tappable row that toggles the input mode. It crossfades the current mode's enum name, scales in
 * a checkmark only while canApply is true and isInvalid is false, and puts a localized hint at the
 * far end.
 */
@Composable
fun ModeSelectorItem(mode: ColorMode, canApply: Boolean, isInvalid: Boolean, accentColor: Color, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 2.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(SelectedBorderColor)
                .border(1.dp, DisabledTintColor, RoundedCornerShape(6.dp))
                .padding(horizontal = 10.dp, vertical = 4.dp)
        ) {
            AnimatedContent(
                targetState = mode,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "mode-label"
            ) { target ->
                Text(target.name, color = accentColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            }
        }
        Spacer(Modifier.width(8.dp))
        AnimatedContent(
            targetState = canApply && !isInvalid,
            transitionSpec = { scaleIn() togetherWith scaleOut() },
            label = "checkmark"
        ) { shown ->
            if (shown) {
                Text("\u2713", color = accentColor)
            }
        }
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(R.string.color_picker_tap_to_switch),
            color = DarkTextColor,
            fontSize = 10.sp,
            fontFamily = FontFamily.Monospace
        )
    }
}

/**
 * Three equally weighted channel fields plus a clear button. A field is outlined as an error only
 * when showErrors is set and its non-empty text fails to parse. Empty fields are never outlined,
 * even though the RGB parsing effect treats them as invalid.
 */
@Composable
fun RgbInputRow(
    red: String,
    green: String,
    blue: String,
    showErrors: Boolean,
    accentColor: Color,
    cornerRadius: Float,
    onRedChange: (String) -> Unit,
    onGreenChange: (String) -> Unit,
    onBlueChange: (String) -> Unit,
    onClear: () -> Unit,
    onDone: () -> Unit
) {
    // The clear button only appears once all three fields have text.
    val allFilled = red.length > 0 && green.length > 0 && blue.length > 0
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        listOf(
            Triple("R", red, onRedChange),
            Triple("G", green, onGreenChange),
            Triple("B", blue, onBlueChange)
        ).forEachIndexed { index, (label, value, onChange) ->
            val isValid = parseHexComponent(value) != null || value.length == 0
            val fieldError = showErrors && !isValid && value.length > 0
            // The last channel finishes the input, the others move on
            val options = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = if (index < 2) ImeAction.Next else ImeAction.Done
            )
            val actions = KeyboardActions(
                onDone = { onDone() },
                onNext = { defaultKeyboardAction(ImeAction.Next) }
            )
            val textStyle = MaterialTheme.typography.bodyLarge.copy(
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Monospace,
                letterSpacing = 1.sp
            )
            val colors = colorFieldColors(showErrors && !isValid && value.length > 0, accentColor)
            val shape = RoundedCornerShape(cornerRadius.dp)
            OutlinedTextField(
                value = value,
                onValueChange = { onChange(it) },
                modifier = Modifier.weight(1f),
                readOnly = false,
                textStyle = textStyle,
                label = { Text(label) },
                placeholder = { Text("0") },
                isError = fieldError,
                keyboardOptions = options,
                keyboardActions = actions,
                singleLine = true,
                shape = shape,
                colors = colors
            )
        }
        if (allFilled) {
            Box(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(SelectedBorderColor)
                    .border(1.dp, DisabledTintColor, RoundedCornerShape(6.dp))
                    .clickable(onClick = onClear)
                    .padding(horizontal = 8.dp, vertical = 14.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "\u2715", color = MutedGrayColor, fontSize = 12.sp)
            }
        }
    }
}

/**
 * Readout of the three channels as component times 255, truncated, so a component of 1.0 shows
 * 255. It uses the same light/dark text contrast as HexCodeRow.
 */
@Composable
fun RgbChannelBars(color: Color, modifier: Modifier) {
    val labelColor = Color(if (isLightColor(color)) 0x99000000 else 0x99FFFFFF)
    val valueColor = Color(if (isLightColor(color)) 0xCC000000 else 0xCCFFFFFF)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        listOf(
            "R" to (color.red * 255f).toInt(),
            "G" to (color.green * 255f).toInt(),
            "B" to (color.blue * 255f).toInt()
        ).forEach { (label, value) ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    color = labelColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.5.sp
                )
                Text(
                    text = value.toString(),
                    color = valueColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.Monospace
                )
            }
        }
    }
}

/**
 * Staggered reveal for picker sections. On enter, the content slides up from a quarter of its
 * height below and fades in, both after delayMillis; the slide takes 360 ms and the fade 300 ms.
 * For example, content 80 px tall starts 20 px lower. Exit is a 150 ms fade with no delay, so all
 * sections vanish together on dismiss.
 */
@Composable
fun FadeInOutWrapper(visible: Boolean, delayMillis: Int, content: @Composable () -> Unit) {
    val easing = LinearOutSlowInEasing
    val slideSpec = TweenSpec<IntOffset>(360, delayMillis, easing)
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(slideSpec) { it / 4 } + fadeIn(tween(300, delayMillis)),
        exit = fadeOut(tween(150))
    ) {
        content()
    }
}

/**
 * Grid of tappable swatches, six per row, spread across the full width. A swatch counts as
 * selected when its ARGB int equals selectedColor's, so a typed color that exactly matches a
 * preset highlights it. The selected swatch shrinks to 0.78 scale and gets a border, while the
 * others sit at 0.88.
 */
@Composable
fun SwatchGrid(
    colors: List<Color>,
    selectedColor: Color,
    borderColor: Color,
    cornerRadius: Float,
    onSelect: (Color) -> Unit
) {
    Column {
        colors.chunked(6).forEachIndexed { rowIndex, row ->
            Row(
                modifier = Modifier.fillMaxWidth().graphicsLayer { alpha = 1f },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                row.forEach { swatch ->
                    val isSelected = swatch.toArgb() == selectedColor.toArgb()
                    // A stiff spring makes the scale change between sizes quickly. The label
                    // includes the color's text so each swatch's animation is named separately.
                    val scale = animateFloatAsState(
                        targetValue = if (isSelected) 0.78f else 0.88f,
                        animationSpec = spring(stiffness = 1500f),
                        label = "swatch-scale-" + swatch.toString()
                    )
                    Box(
                        Modifier
                            .height(36.dp)
                            .width(50.dp)
                            .graphicsLayer {
                                scaleX = scale.value
                                scaleY = scale.value
                            }
                            .then(
                                if (isSelected) {
                                    Modifier.border(2.dp, borderColor, RoundedCornerShape(cornerRadius.dp))
                                } else {
                                    Modifier
                                }
                            )
                            .clip(RoundedCornerShape(cornerRadius.dp))
                            .background(swatch)
                            .clickable { onSelect(swatch) }
                    )
                }
            }
        }
    }
}

/**
 * Outlined-field colors shared by the hex and channel fields. Borders and the focused label turn
 * ErrorColor when isError is set, the text is white, and the cursor uses the accent color.
 */
@Composable
fun colorFieldColors(isError: Boolean, accentColor: Color): TextFieldColors {
    val focusedBorder = if (isError) ErrorColor else accentColor
    val unfocusedBorder = if (isError) ErrorColor else DisabledTintColor
    val errorColor = ErrorColor
    val labelColor = if (isError) errorColor else accentColor
    val textColor = WhiteColor
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        cursorColor = accentColor,
        focusedBorderColor = focusedBorder,
        unfocusedBorderColor = unfocusedBorder,
        errorBorderColor = errorColor,
        focusedLabelColor = labelColor,
        unfocusedLabelColor = DarkTextColor
    )
}

/**
 * Threshold for choosing dark or light text over a color. White, with luminance 1, gives true and
 * black gives false.
 */
fun isLightColor(color: Color): Boolean {
    return color.luminance() > 0.4f
}

/**
 * Reads s as a decimal integer. "" returns null and "128" returns 128, while "-5" is clamped to 0
 * and "999" to 255. Non-numeric text, or text outside the Int range, returns null.
 */
fun parseHexComponent(s: String): Int? {
    if (s.length == 0) return null
    val value = s.toIntOrNull()
    if (value != null) {
        return value.coerceIn(0, 255)
    }
    return null
}

/**
 * Six uppercase hex digits of the RGB part with alpha masked off, which also keeps the value
 * non-negative. The padding restores leading zeros: pure green 0x00FF00 formats as "FF00" and is
 * padded to "00FF00".
 */
fun toHexString(color: Color): String {
    val rgb = color.toArgb() and 0xFFFFFF
    val builder = StringBuilder(6)
    val hex = rgb.toString(16).uppercase(Locale.ROOT)
    repeat(6 - hex.length) { builder.append('0') }
    return builder.append(hex).toString()
}
