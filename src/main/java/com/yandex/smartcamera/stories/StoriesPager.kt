package com.yandex.smartcamera.stories

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

/**
 * The stories' pages side by side. The controller's active page leads: when its timer or a tap
 * moves on, the pager scrolls there; a swipe that settles on another page makes that page the
 * active one through [onPageChanged]. [beyondBoundsPageCount] pages on each side of the visible
 * one stay composed.
 */
@Composable
fun StoriesPager(
    pageCount: Int,
    beyondBoundsPageCount: Int,
    activePage: () -> Int,
    onPageChanged: (Int) -> Unit,
    controller: StoriesControllerImpl,
    content: @Composable (Int) -> Unit,
) {
    val pagerState = rememberPagerState(initialPage = activePage()) { pageCount }
    val target = activePage()
    LaunchedEffect(target) {
        if (pagerState.currentPage != target) {
            pagerState.animateScrollToPage(target)
        }
    }
    LaunchedEffect(pagerState, controller) {
        snapshotFlow { pagerState.settledPage }.collect { onPageChanged(it) }
    }
    HorizontalPager(state = pagerState, beyondViewportPageCount = beyondBoundsPageCount) { page ->
        content(page)
    }
}
