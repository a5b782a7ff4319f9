/*
 * Draws a handle column above a horizontal pager and hands the shared states to both, so they
 * react to the same values. The handle column reads handle, drag and visibility states during
 * composition, so changes to them recompose it. Its click and drag callbacks go to onHandleClick
 * and onHandleDrag together with the shared drag state, pager state and coroutine scope. The pager
 * forwards most constructor values unchanged to PagerContent for each page, so states such as
 * isDragging, isVisible and isSelected are the same instances in the handle and in every page.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope

import website.techalbania.generaldns.R

class HandleShowcaseContent(
    val handleWidth: State<Dp>,
    val pagerState: PagerState,
    val handleStyle: Presenter,
    val dragState: PagerPage,
    val onDragStart: ContentColor,
    val coroutineScope: CoroutineScope,
    val isHandleHidden: State<Boolean>,
    val handleLabel: State<String>,
    val isDragging: MutableState<Boolean>,
    val isVisible: MutableState<Boolean>,
    val isPortraitMode: State<Boolean>,
    val isPagerEnabled: State<Boolean>,
    val showcaseItems: ShowcaseDataHolder,
    val showcaseTitle: Presenter,
    val showcaseActions: ActionsHolder,
    val pageSpacing: State<Dp>,
    val isSelected: MutableState<Boolean>,
    val selectedPage: State<Int>,
    val onPageChange: () -> Unit,
    val isTabletLayout: MutableState<Boolean>,
    val isAnimated: MutableState<Boolean>,
    val scrollOffset: State<Float>,
    val isExpanded: MutableState<Boolean>,
    val isLocked: MutableState<Boolean>,
    val itemHeight: State<Dp>,
    val itemWidth: State<Dp>,
    val contentPadding: State<Dp>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Shifted right by handleWidth in pixels inside graphicsLayer, which moves the drawing
        // without changing layout size, and given zIndex 1 so it draws over siblings at the
        // default 0, such as the pager emitted after it.
        Column(
            modifier = Modifier
                .graphicsLayer {
                    this.translationX = handleWidth.value.toPx()
                }
                .zIndex(1f)
        ) {
            // The header animates in and out as isHandleHidden changes.
            AnimatedVisibility(visible = !isHandleHidden.value) {
                ShowcaseHandleHeader(dragState, onDragStart, coroutineScope)
            }

            val label = handleLabel.value
            val dragging = isDragging.value
            val visible = isVisible.value
            val title = stringResource(id = R.string.showcase_handle_title)
            // The description resource follows isPortraitMode, so it switches when that state
            // changes.
            val description = stringResource(
                id = if (isPortraitMode.value) R.string.showcase_handle_description_portrait
                else R.string.showcase_handle_description_landscape
            )
            // Converted with the current density, so it equals the translationX applied to the
            // column above.
            val handleOffsetPx = with(LocalDensity.current) { handleWidth.value.toPx() }

            // The handle is registered as showcase step 3.
            ShowcaseHandle(
                Modifier.showcaseTarget(handleStyle, 3, title, description, 0.2f, handleOffsetPx, 48),
                label,
                dragging,
                visible,
                dragState,
                pagerState,
                { onHandleClick(onDragStart, coroutineScope, dragState) },
                { onHandleDrag(onDragStart, coroutineScope, pagerState) },
            )
        }

        // beyondViewportPageCount 0 composes only visible pages, key = { it } ties each page's
        // composition to its index, and userScrollEnabled reads isPagerEnabled so swiping follows
        // that state.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            beyondViewportPageCount = 0,
            userScrollEnabled = isPagerEnabled.value,
            key = { it },
        ) { page ->
            PagerContent(
                page = page,
                showcaseItems = showcaseItems,
                showcaseTitle = showcaseTitle,
                showcaseActions = showcaseActions,
                pageSpacing = pageSpacing,
                isSelected = isSelected,
                selectedPage = selectedPage,
                onPageChange = onPageChange,
                isTabletLayout = isTabletLayout,
                isVisible = isVisible,
                isAnimated = isAnimated,
                handleStyle = handleStyle,
                scrollOffset = scrollOffset,
                isExpanded = isExpanded,
                isLocked = isLocked,
                coroutineScope = coroutineScope,
                pagerState = pagerState,
                isDragging = isDragging,
                itemHeight = itemHeight,
                isPortraitMode = isPortraitMode,
                itemWidth = itemWidth,
                contentPadding = contentPadding,
            )
        }
    }
}
