package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class PagerScrollLambda(
    val pagerState: PagerState,
    val currentPage: State<Int>,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    // Kind 0 scrolls to the previous page, any other kind to the next one.
    override suspend fun invoke(scope: CoroutineScope) {
        // The target is read when the lambda runs. For example, on page 3, kind 0 scrolls to 2 and
        // any other kind scrolls to 4.
        when (kind) {
            0 -> currentPage.value - 1
            else -> currentPage.value + 1
        }.let {
            pagerState.animateScrollToPage(it)
        }
    }
}
