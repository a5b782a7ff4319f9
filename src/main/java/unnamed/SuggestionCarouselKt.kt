/*
 * Shows a horizontally swiping carousel of setup suggestions under a section header, with one card
 * for each feature whose show flag is false. The container's measured width is fed back into state
 * so that each card prefers two thirds of it. Tapping a card either fires its action or first
 * scrolls that card into the current position.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.carousel.HorizontalMultiBrowseCarousel
import androidx.compose.material3.carousel.rememberCarouselState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import website.techalbania.generaldns.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SuggestionsCarousel(
    modifier: Modifier,
    showWidget: Boolean,
    showBattery: Boolean,
    showQuickSettings: Boolean,
    startPadding: Dp = 0.dp,
    onSuggestionClick: (SuggestionAction) -> Unit,
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Starts at 0, so items prefer 0.dp until onSizeChanged reports the first width; for example,
    // a 900 px container gives 600 px, converted with the current density.
    val containerWidth = remember { mutableIntStateOf(0) }
    // Each carousel item prefers two thirds of the measured container size.
    val itemWidth = remember(containerWidth.intValue) {
        with(density) { (containerWidth.intValue * 2f / 3f).toDp() }
    }
    // Rebuilt only when a flag changes; the order is widget, battery, quick settings, so with only
    // showBattery true the list is Widget then Quick Settings Tile.
    val suggestions = remember(showWidget, showBattery, showQuickSettings) {
        buildList {
            if (!showWidget) add(
                CardModel(
                    "Widget",
                    R.drawable.ic_my_dns_add_widget,
                    SuggestionAction.WIDGET
                )
            )
            if (!showBattery) add(
                CardModel(
                    "Battery Optimization",
                    R.drawable.ic_my_dns_battery_optimise,
                    SuggestionAction.BATTERY_OPTIMIZATION
                )
            )
            if (!showQuickSettings) add(
                CardModel(
                    "Quick Settings Tile",
                    R.drawable.ic_my_dns_quick_settings_tile,
                    SuggestionAction.QUICK_SETTINGS_TILE
                )
            )
        }
    }
    // With all three flags true the list is empty, and nothing, not even the header, is drawn.
    if (suggestions.isEmpty()) return

    // Writing the width here changes containerWidth, which recomputes itemWidth on the next
    // composition.
    Column(
        modifier = modifier.onSizeChanged { containerWidth.intValue = it.width },
        verticalArrangement = Arrangement.Top,
    ) {
        val title = stringResource(R.string.carousel_suggestions_title)
        val hint = stringResource(R.string.carousel_suggestions_hint)
        SectionHeader(
            modifier = Modifier.padding(horizontal = startPadding),
            title = title,
            icon = painterResource(R.drawable.ic_my_dns_recommendation_swipe),
            maxLines = 1,
            subtitle = hint,
        )

        // Recreate the carousel state whenever the number of suggestions changes.
        key(suggestions.size) {
            // The item count is read through a lambda but the state itself is remembered, so the
            // key above is what rebuilds it for a new size.
            val carouselState = rememberCarouselState { suggestions.size }
            // derivedStateOf lets the click handler read the latest current item without the
            // lambda being recreated.
            val currentItem = remember { derivedStateOf { carouselState.currentItem } }
            HorizontalMultiBrowseCarousel(
                state = carouselState,
                preferredItemWidth = itemWidth,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                itemSpacing = 8.dp,
                contentPadding = PaddingValues(horizontal = startPadding, vertical = 12.dp),
            ) { index ->
                val suggestion = suggestions[index]
                // A tap on the current item runs its action; a tap on any other item only animates
                // it into place, so a second tap is needed to act on it.
                SuggestionCard(
                    suggestion = suggestion,
                    onClick = {
                        if (currentItem.value == index) {
                            onSuggestionClick(suggestion.action)
                        } else {
                            scope.launch { carouselState.animateScrollToItem(index) }
                        }
                    },
                )
            }
        }
    }
}
