/*
 * Draws the picker's cancel and apply buttons, stacked in a full-width column when stacked is true
 * and otherwise side by side in a row with equal weights. Both branches build the same pair of
 * buttons. Cancel is a rounded, bordered box on the fixed button background. Apply is a rounded
 * box on a layer driven by buttonLayerState, filled with a gradient that starts at selectedColor.
 * Clicks go to PickerCancelAction and PickerApplyAction objects, which are remembered across
 * recompositions and receive the shared state holders for visibility, edited color, hex input and
 * hex error.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import website.techalbania.generaldns.R

/**
 * Holds what both buttons need; the MutableState fields are not read here and are only passed on
 * to the click actions.
 */
class ColorPickerActions(
    val stacked: Boolean,
    val shapes: PickerShapes,
    val session: PickerSession,
    val colorCallback: ColorCallback,
    val scope: CoroutineScope,
    val onCancel: () -> Unit,
    val buttonLayerState: State<*>,
    val onColorPicked: Function1<*, *>,
    val onColorCommitted: Function1<*, *>,
    val pickerVisibleState: MutableState<*>,
    val selectedColor: State<Color>,
    val editedColorState: MutableState<*>,
    val hexInputState: MutableState<*>,
    val hexErrorState: MutableState<*>
) {

    /**
     * Reads selectedColor.value during composition, so a change of selected color recomposes both
     * the apply gradient and its label color.
     */
    @Composable
    operator fun invoke() {
        if (stacked) {
            // Cancel and apply stacked vertically, each as wide as the picker
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = LayoutAlignments.columnAlignment
            ) {
                // The clip and the border use the same corner radius, so the outline follows the
                // clipped edge.
                val cornerRadius = shapes.cornerRadius
                val cancelModifier = ClipModifiers.clip(Modifier.fillMaxWidth(), RoundedCornerShape(cornerRadius))
                    .background(PickerColors.buttonBackground)
                    .border(1.dp, PickerColors.buttonBorder, RoundedCornerShape(cornerRadius))
                // Kept across recompositions and rebuilt only when session, colorCallback, scope
                // or onCancel changes, so no new click object is made on every recomposition.
                val cancelClick = remember(session, colorCallback, scope, onCancel) {
                    PickerCancelAction(onCancel, session, colorCallback, scope, pickerVisibleState, 1)
                }
                // The padding comes after clickable and background, so it pads the content inside
                // the clickable, clipped area instead of adding space outside it.
                Box(
                    modifier = InteractionModifiers.clickable(7, cancelClick, cancelModifier, false)
                        .padding(vertical = 12.dp),
                    contentAlignment = LayoutAlignments.buttonAlignment
                ) {
                    Text(
                        stringResource(R.string.color_picker_cancel),
                        color = PickerColors.cancelText,
                        fontSize = 15.sp,
                        fontWeight = LabelFontWeights.cancelLabel
                    )
                }
                // Remembered so the same ButtonLayerBlock is reused until buttonLayerState itself
                // changes.
                val layerBlock = remember(buttonLayerState) { ButtonLayerBlock(buttonLayerState, 3) }
                val applyShape = ClipModifiers.clip(
                    InteractionModifiers.layer(Modifier.fillMaxWidth(), layerBlock),
                    RoundedCornerShape(cornerRadius)
                )
                // Gradient from the selected color to the same color darkened to 80% per channel
                val darkerColor = selectedColor.value.copy(
                    red = (selectedColor.value.red * 0.8F).coerceIn(0.0F, 1.0F),
                    green = (selectedColor.value.green * 0.8F).coerceIn(0.0F, 1.0F),
                    blue = (selectedColor.value.blue * 0.8F).coerceIn(0.0F, 1.0F)
                )
                // Worked example: a selected color of (1.0, 0.5, 0.25) gives a darker end of (0.8,
                // 0.4, 0.2) with alpha unchanged, because copy only replaces the three channels;
                // coerceIn keeps each product within 0..1.
                val applyModifier = applyShape.background(
                    BrushFactory.gradient(listOf(selectedColor.value, darkerColor))
                )
                // Remembered on the session, callback, scope and both color callbacks; it is also
                // given the edited color, hex input, visibility and hex error states.
                val applyClick = remember(session, colorCallback, scope, onColorPicked, onColorCommitted) {
                    PickerApplyAction(
                        colorCallback, scope, editedColorState, onColorPicked, hexInputState, session,
                        pickerVisibleState, hexErrorState, onColorCommitted, 0
                    )
                }
                Box(
                    modifier = InteractionModifiers.clickable(7, applyClick, applyModifier, false)
                        .padding(vertical = 12.dp),
                    contentAlignment = LayoutAlignments.buttonAlignment
                ) {
                    // The label is near-black on colors that PickerColors.isLight reports as light
                    // and white otherwise, so it stays readable over the gradient's starting
                    // color.
                    Text(
                        stringResource(R.string.color_picker_apply),
                        color = if (PickerColors.isLight(selectedColor.value)) Color(0xFF111111) else Color.White,
                        fontSize = 15.sp,
                        fontWeight = LabelFontWeights.applyLabel
                    )
                }
            }
        } else {
            // Cancel and apply side by side, sharing the width equally
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = LayoutAlignments.rowAlignment
            ) {
                // Same radius rule as the stacked branch; weight(1.0F) on both buttons splits the
                // row's width equally after the 12 dp gap.
                val cornerRadius = shapes.cornerRadius
                val cancelModifier = ClipModifiers.clip(Modifier.weight(1.0F), RoundedCornerShape(cornerRadius))
                    .background(PickerColors.buttonBackground)
                    .border(1.dp, PickerColors.buttonBorder, RoundedCornerShape(cornerRadius))
                // Built the same way as in the stacked branch, differing only in the final integer
                // argument.
                val cancelClick = remember(session, colorCallback, scope, onCancel) {
                    PickerCancelAction(onCancel, session, colorCallback, scope, pickerVisibleState, 2)
                }
                // The side-by-side buttons are slightly taller than the stacked ones, with 14 dp
                // of vertical padding instead of 12.
                Box(
                    modifier = InteractionModifiers.clickable(7, cancelClick, cancelModifier, false)
                        .padding(vertical = 14.dp),
                    contentAlignment = LayoutAlignments.buttonAlignment
                ) {
                    Text(
                        stringResource(R.string.color_picker_cancel),
                        color = PickerColors.cancelText,
                        fontSize = 15.sp,
                        fontWeight = LabelFontWeights.cancelLabel
                    )
                }
                // Same layer setup as the stacked apply button, but sized by weight instead of
                // full width.
                val layerBlock = remember(buttonLayerState) { ButtonLayerBlock(buttonLayerState, 4) }
                val applyShape = ClipModifiers.clip(
                    InteractionModifiers.layer(Modifier.weight(1.0F), layerBlock),
                    RoundedCornerShape(cornerRadius)
                )
                // Gradient from the selected color to the same color darkened to 80% per channel
                val darkerColor = selectedColor.value.copy(
                    red = (selectedColor.value.red * 0.8F).coerceIn(0.0F, 1.0F),
                    green = (selectedColor.value.green * 0.8F).coerceIn(0.0F, 1.0F),
                    blue = (selectedColor.value.blue * 0.8F).coerceIn(0.0F, 1.0F)
                )
                val applyModifier = applyShape.background(
                    BrushFactory.gradient(listOf(selectedColor.value, darkerColor))
                )
                val applyClick = remember(session, colorCallback, scope, onColorPicked, onColorCommitted) {
                    PickerApplyAction(
                        colorCallback, scope, editedColorState, onColorPicked, hexInputState, session,
                        pickerVisibleState, hexErrorState, onColorCommitted, 1
                    )
                }
                Box(
                    modifier = InteractionModifiers.clickable(7, applyClick, applyModifier, false)
                        .padding(vertical = 14.dp),
                    contentAlignment = LayoutAlignments.buttonAlignment
                ) {
                    Text(
                        stringResource(R.string.color_picker_apply),
                        color = if (PickerColors.isLight(selectedColor.value)) Color(0xFF111111) else Color.White,
                        fontSize = 15.sp,
                        fontWeight = LabelFontWeights.applyLabel
                    )
                }
            }
        }
    }
}
