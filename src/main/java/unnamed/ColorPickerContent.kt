/*
 * Builds the color picker's Compose UI from state holders owned by the caller. ColorPickerLayout
 * stacks the picker panel over a footer that is drawn shifted up by the colors' inset.
 * ColorPickerStatusText picks one status message from the error, completeness and mode states.
 * ColorPickerContent lays out the preset title and grid, with a selection callback built once per
 * controller. ColorPickerSheetContent only forwards its arguments to ColorPickerSheet.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import website.techalbania.generaldns.R

/** Full-size picker layout: the picker panel on top and a footer surface lifted by the colors' inset. */
@Composable
fun ColorPickerLayout(
    onPanelEvent: Callback,
    colors: HexColors,
    hasError: WritableState<*>,
    onApply: Callback,
    onDismiss: Callback,
    onReset: Callback,
    footerState: ReadableState<*>,
    extraState: ReadableState<*>,
) = Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = AlignmentValues.screenColumn,
) {
    PickerPanel(Modifier.weight(1f), onPanelEvent)
    val barColor = ThemeLocals.colors.current.panelColor
    val inset = colors.inset
    // graphicsLayer translation is in pixels, so the Dp inset is converted with the current
    // density; an inset of 16.dp at density 2 gives a translationY of -32f.
    val density = LocalDensity.current
    // The shift applies only when drawing, so layout still reserves the footer's unshifted height
    // while the footer overlaps the bottom of the panel by the inset.
    PickerSurface(
        modifier = Modifier.graphicsLayer(translationY = -with(density) { inset.toPx() }),
        color = barColor,
    ) {
        ColorPickerFooter(hasError, onApply, onDismiss, onReset, footerState, extraState)
    }
}

/** Status line under the inputs: an error, a hint while the input is incomplete, or the entered color. */
@Composable
fun ColorPickerStatusText(
    colors: HexColors,
    hasError: WritableState<Boolean>,
    mode: WritableState<ColorMode>,
    inputState: WritableState<Boolean>,
    hexText: WritableState<String>,
    redText: WritableState<String>,
    greenText: WritableState<String>,
    blueText: WritableState<String>,
) {
    // The first matching case wins: an error, then a hint for incomplete input, then the entered
    // value; complete RGB input of 255, 0 and 0 shows rgb(255, 0, 0).
    val message = if (hasError.value) {
        stringResource(
            if (mode.value == ColorMode.HEX) R.string.color_picker_error_hex
            else R.string.color_picker_error_rgb
        )
    } else if (!ColorPickerComponents.isComplete(inputState)) {
        if (mode.value == ColorMode.HEX) {
            // The hint is formatted with the current digit count, so hex text ff00 passes 4.
            stringResource(R.string.color_picker_hint_hex_length, hexText.value.length)
        } else {
            stringResource(R.string.color_picker_hint_rgb_incomplete)
        }
    } else if (mode.value == ColorMode.HEX) {
        "#" + hexText.value
    } else {
        "rgb(" + redText.value + ", " + greenText.value + ", " + blueText.value + ")"
    }
    // The code font is used only once the input is complete, so hints stay in the body font.
    LabelText(
        text = message,
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
        color = if (hasError.value) Palette.errorColor else colors.contentColor,
        fontSize = 11.sp,
        fontFamily = if (ColorPickerComponents.isComplete(inputState)) Fonts.code else Fonts.body,
    )
}

@Composable
fun ColorPickerContent(
    colors: HexColors,
    controller: InputController,
    selectedColor: WritableState<ColorValue>,
    inputState: WritableState<*>,
    hexText: WritableState<*>,
    redText: WritableState<*>,
    greenText: WritableState<*>,
    blueText: WritableState<*>,
) = Column(
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = AlignmentValues.presetColumn,
) {
    LabelText(
        text = stringResource(R.string.color_picker_presets_title),
        color = ColorPickerComponents.labelColor,
        fontSize = 10.sp,
        fontWeight = TextWeights.strong,
        letterSpacing = 1.5.sp,
    )
    // Together with the column's 8.dp spacing on both sides, this puts 20.dp between the title and
    // the grid.
    Spacer(
        modifier = Modifier.height(4.dp),
    )
    val presets = ColorPickerComponents.presets
    val currentArgb = selectedColor.value.argb
    val inset = colors.inset
    val contentColor = colors.contentColor
    // Keyed only on controller, so a new wrapper is built only when the controller changes; state
    // holders passed in on later recompositions are not picked up otherwise.
    val onPresetSelected = remember(controller) {
        FadeInOutWrapper(controller, inputState, hexText, redText, greenText, blueText)
    }
    ColorPickerComponents.PresetGrid(presets, currentArgb, contentColor, inset, onPresetSelected)
}

@Composable
fun ColorPickerSheetContent(
    colorState: WritableState<*>,
    visibleState: ReadableState<*>,
    config: ColorPickerConfig,
    onColorChanged: Callback,
    onConfirm: Callback,
    onDismiss: Callback,
    onSelected: SelectionHandler,
    host: PickerHost,
) {
    ColorPickerSheet(colorState, visibleState, config, onColorChanged, onConfirm, onDismiss, onSelected, host)
}
