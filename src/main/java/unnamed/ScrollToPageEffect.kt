/*
 * Animates a pager to a requested page with a spring, and forwards a page number to a DNSService
 * index, where -1 means none.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import website.techalbania.generaldns.services.dns.DNSService

internal suspend fun PagerController.scrollToPage(page: Int) {
    val animationSpec = spring<Float>()
    val state = pagerState
    // Does nothing when the pager is already settled exactly on the page or has no pages.
    if ((page != state.currentPage || state.currentPageOffsetFraction != 0f) && state.pageCount != 0) {
        // Out-of-range pages are clamped, so page 9 with 5 pages targets page 4.
        val targetPage = if (state.pageCount > 0) page.coerceIn(0, state.pageCount - 1) else 0
        state.scroll {
            val pageStride = state.layoutInfo.pageSize + state.layoutInfo.pageSpacing
            // Current page 2, offset 0.25, target 4 and a 100 px stride give (4 - 2 - 0.25) * 100
            // = 175 px.
            val distance = (targetPage - state.currentPage - state.currentPageOffsetFraction) * pageStride
            var scrolled = 0f
            // scrollBy returns what was actually consumed, so each frame only asks for the
            // remainder still owed.
            animate(0f, distance, animationSpec = animationSpec) { value, _ ->
                scrolled += scrollBy(value - scrolled)
            }
        }
    }
}

// -1 stands for "no page" and is passed on as null.
internal suspend fun DNSService.inject(page: Int) {
    updateIndex(if (page != -1) page else null)
}
