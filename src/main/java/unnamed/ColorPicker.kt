package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import website.techalbania.generaldns.R

/**
 * Items shown by the color picker: the picker button followed by the preset swatches.
 */
val items: List<ColorItem> = listOf(
    ImageModel(R.drawable.ic_my_dns_color_picker, ColorResources.PickerColor, Color.c, isPicker = true),
    ColorSwatch(ColorResources.SwatchColor1),
    ColorSwatch(ColorResources.SwatchColor2),
    ColorSwatch(ColorResources.SwatchColor3),
    ColorSwatch(ColorResources.SwatchColor4),
    ColorSwatch(ColorResources.SwatchColor5),
    ColorSwatch(ColorResources.SwatchColor6),
)

/**
 * Row of selectable colors; the item matching the current style color is shown as selected.
 *
 * @param modifier Styling and layout modifiers.
 * @param onColorSelected Callback invoked with the color of a clicked swatch.
 * @param onClick Callback invoked when the picker button is clicked.
 */
@Composable
fun ColorPicker(
    modifier: Modifier = Modifier,
    onColorSelected: (Color) -> Unit,
    onClick: () -> Unit,
) {
    // The accent color from the app style decides which item shows as selected.
    val currentColor = LocalAppStyle.current.accentColor
    // Keyed on currentColor, so the list is rebuilt only when the accent color changes. items is a
    // plain list and gives derivedStateOf nothing else to track.
    val colorItems by remember(currentColor) {
        derivedStateOf {
            // A color that matches no preset is shown on the picker item
            if (items.any { it is ColorSwatch && it.backgroundColor() == currentColor }) {
                items
            } else {
                // Only ImageModel items are rebuilt, keeping resId, tint and isPicker. They take
                // currentColor as their background so the lookup below finds the picker and marks
                // it selected.
                items.map { item ->
                    if (item is ImageModel) ImageModel(item.resId, currentColor, item.tint, item.isPicker) else item
                }
            }
        }
    }
    // Keyed on colorItems as well, because a new accent color also swaps the list the index is
    // searched in.
    val selectedIndex by remember(currentColor, colorItems) {
        derivedStateOf {
            // The first match wins, and the picker comes first in the list. indexOfFirst gives -1
            // when nothing matches, which becomes null, meaning no selection.
            colorItems.indexOfFirst { it.backgroundColor() == currentColor }.takeIf { it >= 0 }
        }
    }

    ColorPickerRow(
        containerModifier = modifier.fillMaxWidth(),
        list = colorItems,
        selectedIndex = selectedIndex,
        onClick = { item ->
            if (item is ImageModel && item.isPicker) {
                // The picker only opens the picker, even when its background currently holds the
                // accent color.
                onClick()
            } else {
                // For swatches, the reported color is the one painted behind the item.
                onColorSelected(item.backgroundColor())
            }
        }
    )
}

/**
 * Renders a single color item: either a picker button or a selectable swatch.
 *
 * @param item Item to render.
 * @param isSelected Whether this item is currently selected.
 */
@Composable
fun ColorPickerItem(
    item: ColorItem,
    isSelected: Boolean,
) {
    when (item) {
        is ImageModel -> {
            // A selected picker keeps its own icon. A selected non-picker ImageModel shows the
            // check icon instead.
            val painter = if (isSelected && !item.isPicker) {
                painterResource(R.drawable.ic_my_dns_select)
            } else {
                painterResource(item.resId)
            }
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .padding(6.dp)
                    .fillMaxSize(),
                tint = item.tint,
            )
        }
        is ColorSwatch -> {
            // An unselected swatch draws nothing over its color. Selection fades the check icon in
            // and out.
            AnimatedVisibility(visible = isSelected) {
                // No tint is given, so the icon uses the surrounding content color.
                Icon(
                    painter = painterResource(R.drawable.ic_my_dns_select),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(6.dp)
                        .fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Lays out color items in a row on a colored background.
 *
 * @param containerModifier Modifier applied to the root container.
 * @param list Items to display in the row.
 * @param spacing Horizontal distance between items; a negative value makes them overlap.
 * @param itemHeight Height of each item.
 * @param itemWidth Width of each item.
 * @param selectedIndex Index of the currently selected item, if any.
 * @param onClick Callback invoked with the clicked item.
 * @param backgroundColor Color behind the row.
 */
@Composable
fun ColorPickerRow(
    containerModifier: Modifier,
    list: List<ColorItem>,
    spacing: Dp = (-10).dp,
    itemHeight: Dp = 40.dp,
    itemWidth: Dp = itemHeight * 1.5f,
    selectedIndex: Int?,
    onClick: (ColorItem) -> Unit,
    backgroundColor: Color = MaterialTheme.colorScheme.m,
) {
    val density = LocalDensity.current
    val cornerRadius = LocalAppStyle.current.cornerRadius
    val clickFeedback = LocalClickFeedback.current
    val count = list.size
    // Spacing rounds to whole pixels and stays negative for the default. For example, -10dp at
    // density 2 gives -20px.
    val spacingPx = with(density) { spacing.roundToPx() }
    val itemHeightPx = with(density) { itemHeight.roundToPx() }
    val itemWidthPx = with(density) { itemWidth.roundToPx() }
    val itemShape = RoundedCornerShape(cornerRadius)

    Box(
        modifier = containerModifier
            .fillMaxWidth()
            .background(backgroundColor),
        contentAlignment = Alignment.l
    ) {
        Layout(
            content = {
                list.forEachIndexed { index, item ->
                    val isSelected = selectedIndex != null && selectedIndex == index
                    // Each click plays the feedback first, then forwards the clicked item.
                    val itemClick = remember(item) {
                        {
                            clickFeedback.perform()
                            onClick(item)
                        }
                    }
                    // Every item gets the fixed item size and is clipped to the app's corner
                    // radius, so the color fills only the rounded shape.
                    Box(
                        modifier = Modifier
                            .height(itemHeight)
                            .width(itemWidth)
                            .clip(itemShape)
                            .background(item.backgroundColor())
                            .clickable(onClick = itemClick),
                        contentAlignment = Alignment.p
                    ) {
                        ColorPickerItem(item, isSelected)
                    }
                }
            },
            measurePolicy = remember(itemWidthPx, itemHeightPx, count, spacingPx) {
                // Places the items side by side, each spacingPx after the previous one
                MeasurePolicy { measurables, _ ->
                    val placeables = measurables.map { it.measure(Constraints.fixed(itemWidthPx, itemHeightPx)) }
                    // With the defaults, 7 items are 60dp wide. At density 1 that gives 7*60 +
                    // 6*(-10) = 360px. An empty list gives 0 rather than -spacing.
                    val width = if (count > 0) count * itemWidthPx + (count - 1) * spacingPx else 0
                    layout(width, itemHeightPx) {
                        // Item i sits at i*(width+spacing), for example 0, 50, 100… px. Each item
                        // overlaps the previous one by 10px and is drawn on top of it, since later
                        // placement draws later.
                        placeables.forEachIndexed { index, placeable ->
                            placeable.place(index * (itemWidthPx + spacingPx), 0)
                        }
                    }
                }
            }
        )
    }
}
