/*
 * Page content lambda for a pager. For each requested page index it looks up the cover and renders
 * it as a carousel element. The boolean it passes is true when that page is not the pager's
 * current page.
 */
package com.yandex.iot.media.control.ui.composables.connected

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.pager.PagerScopeImpl
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import com.galraro.logging.KLog
import com.yandex.contacts.task.Result
import com.yandex.iot.media.control.core.MediaCovers

class CarouselPageItem(
    val coverSize: Float,
    val covers: MediaCovers,
    pagerState: DefaultPagerState,
) : Function4<PagerScopeImpl?, Int, Composer?, Int, Unit> {
    val pagerState: PagerState = pagerState

    override fun invoke(scope: PagerScopeImpl?, page: Int, composer: Composer?, flags: Int) {
        // The guard means the message, including the covers.get(page) lookup, is built only when
        // the logger is enabled.
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, "Carousel", "getting page $page: cover = ${covers.get(page)}")
        }
        // The third argument is false only when page equals pagerState.currentPage. For example,
        // with currentPage 2, pages 1 and 3 get true.
        Result.CarouselElement_DzVHIIc_2(coverSize, covers.get(page), page != pagerState.currentPage, composer, 6)
    }
}
