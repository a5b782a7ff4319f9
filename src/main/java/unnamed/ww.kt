/*
 * Draws one of two filter-area pieces, depending on which constructor built the object. The first
 * constructor yields a row with a text field bound to a shared pattern state and a round button
 * that toggles a shared enabled flag. The second yields a DotsIndicator driven by the same kind of
 * flag. The content field holds the pattern state or the Modifier according to kind, and invoke
 * casts it back, so kind and content must stay paired.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import website.techalbania.generaldns.R

class FilterRowContent {
    // 0: filter row, 1: dots indicator
    val kind: Int
    val cornerRadius: Dp
    val textColor: Color
    /**
     * Holds a MutableState<String> when kind is 0 and a Modifier when kind is 1.
     */
    val content: Any
    /**
     * Typed as a read-only State. Kind 0 relies on it being the MutableState passed to the first
     * constructor so that it can write to it.
     */
    val filterEnabled: State<Boolean>

    constructor(
        cornerRadius: Dp,
        textColor: Color,
        filterPattern: MutableState<String>,
        filterEnabled: MutableState<Boolean>
    ) {
        kind = 0
        this.cornerRadius = cornerRadius
        this.textColor = textColor
        content = filterPattern
        this.filterEnabled = filterEnabled
    }

    constructor(
        modifier: Modifier,
        cornerRadius: Dp,
        textColor: Color,
        filterEnabled: State<Boolean>,
        @Suppress("UNUSED_PARAMETER") changed: Int
    ) {
        kind = 1
        content = modifier
        this.cornerRadius = cornerRadius
        this.textColor = textColor
        this.filterEnabled = filterEnabled
    }

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // These unchecked casts hold because only the first constructor sets kind to 0,
                // and it stores exactly these MutableState objects.
                val filterPattern = content as MutableState<String>
                val filterEnabled = filterEnabled as MutableState<Boolean>
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each keystroke writes straight into filterPattern, so every reader of that
                    // state sees the new text at once. weight(1f) gives the field all the row
                    // width left over after the button.
                    TextField(
                        value = filterPattern.value,
                        onValueChange = { filterPattern.value = it },
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        placeholder = { FilterPlaceholder() },
                        leadingIcon = { FilterLeadingIcon(textColor) },
                        trailingIcon = { FilterTrailingIcon(this, filterPattern) },
                        singleLine = true,
                        shape = RoundedCornerShape(cornerRadius),
                        colors = TextFieldDefaults.colors(
                            focusedIndicatorColor = textColor
                        ),
                    )
                    // Each click flips the flag. The next recomposition then picks the filter or
                    // filter-off icon from the new value.
                    CircularPowerButton(
                        onClick = { filterEnabled.value = !filterEnabled.value },
                        modifier = Modifier.padding(start = 6.dp),
                        icon = painterResource(
                            if (filterEnabled.value) R.drawable.ic_my_dns_filter
                            else R.drawable.ic_my_dns_filter_off
                        ),
                        size = 55f,
                        iconSize = 45f
                    )
                }
            }

            else -> {
                // The second constructor stored its Modifier in content, so this cast holds for
                // kind 1.
                val modifier = content as Modifier
                DotsIndicator(
                    modifier = modifier,
                    cornerRadius = cornerRadius,
                    textColor = textColor,
                    isEnabled = filterEnabled
                )
            }
        }
    }
}
