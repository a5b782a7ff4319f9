/*
 * Builds a three-page onboarding screen in which a horizontal pager fills a column above a page
 * indicator, and a top row floats over both inside a Box. One pager state drives the pages, the
 * indicator's back and next buttons, and the top row's skip action, each launching an animated
 * scroll in a shared coroutine scope. The top row's measured height is fed back as a dp offset to
 * every page. On entry the state holder loads services with the finisher, which the indicator's
 * last action also calls.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

@Composable
fun OnboardingScreen(
    uiState: State<SettingsUiState>,
    pageModel: OnboardingPageModel,
    vm: StateHolder2 = viewModel(),
    onAddClick: () -> Unit,
    onPasteClick: () -> Unit,
    onClearClick: () -> Unit,
    onThemeChange: (Boolean) -> Unit,
    onComplete: OnboardingFinisher,
) {
    val colors = ThemeLocals.colors.current

    // Only the size of this list is read here, so adding an entry changes both the page count and
    // the index the skip action jumps to.
    val pages = listOf("terms", "location", "config")

    val scope = rememberCoroutineScope()

    val pagerState = rememberPagerState(pageCount = { pages.size })

    // Measured height of the floating top row, handed to the pages as an offset
    val headerHeight = remember { mutableIntStateOf(0) }
    // Starts at 0 until the top row is first measured; converts pixels to dp, e.g. 96 px at
    // density 2 gives 48 dp.
    val headerOffset = with(LocalDensity.current) { headerHeight.intValue.toDp() }

    // Keyed on vm and onComplete, so the load re-runs only when either instance changes, not on
    // every recomposition.
    LaunchedEffect(vm, onComplete) { vm.loadLdnsServices(onComplete) }

    Box(
        modifier =
            Modifier.fillMaxSize()
            .navigationBarsPadding()
            .screenBackground(),
    ) {
        // The pager's weight makes it take whatever height the indicator leaves.
        Column(modifier = Modifier.fillMaxSize()) {

            // ── Horizontal pager with swipe navigation ───────────────────────
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f).fillMaxWidth(),
            ) { page ->
                OnboardingPage(
                    page,
                    headerOffset,
                    colors,
                    scope,
                    pagerState,
                    pageModel,
                    onAddClick,
                    onPasteClick,
                    onClearClick,
                )
            }

            // ── Page indicator ────────────────────────────────────────────────
            BottomNavUtils(
                pages.size,
                pagerState.targetPage,
                {
                    scope.launch {
                        // Steps from currentPage, while the indicator is given targetPage so its
                        // dot follows a scroll still in flight.
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                },
                {
                    scope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                },
                { onComplete.finish() },
            )
        }

        // ── Floating top row ──────────────────────────────────────────────────
        TopPainterRow(
            Modifier.statusBarsPadding()
                .onSizeChanged { headerHeight.intValue = it.height },
            uiState.value.isDarkTheme,
            pagerState.currentPage,
            onThemeChange,
            {
                scope.launch {
                    // Jumps straight to the last index, 2 for three pages.
                    pagerState.animateScrollToPage(pages.size - 1)
                }
            },
        )
    }
}
