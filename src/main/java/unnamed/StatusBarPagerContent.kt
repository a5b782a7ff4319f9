/*
 * Chooses the screen for a single pager page. Page 0 is the intro, page 1 asks for location
 * permission and page 2 is the paywall. The permission screen's next button plays click feedback,
 * then animates the pager to the paywall. The paywall receives the view model and the add, paste
 * and clear callbacks unchanged.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun PagerScope.StatusBarPagerContent(
    topPadding: Float,
    clickFeedback: ClickFeedback,
    scope: CoroutineScope,
    pagerState: PagerState,
    viewModel: PaywallViewModel,
    onAddClick: () -> Unit,
    onPasteClick: () -> Unit,
    onClearClick: () -> Unit,
    page: Int
) {
    // Any page outside 0 to 2 composes nothing.
    when (page) {
        0 -> IntroScreen()
        // The screen sits below the status bar inset plus the extra topPadding, converted to dp.
        // animateScrollToPage suspends, which is why it runs in the caller's scope rather than in
        // the click handler.
        1 -> LocationPermissionScreen(
            modifier = Modifier
                .statusBarsPadding()
                .padding(
                    top = topPadding.dp,
                ),
            onNextClick = {
                clickFeedback.play()
                scope.launch { pagerState.animateScrollToPage(2) }
            }
        )

        2 -> PaywallScreen(
            viewModel = viewModel,
            onAddClick = onAddClick,
            onPasteClick = onPasteClick,
            onClearClick = onClearClick,
        )
    }
}
