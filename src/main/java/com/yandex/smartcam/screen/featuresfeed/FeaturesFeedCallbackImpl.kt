/*
 * Turns a features-feed request into a div promo. It builds the promo data, prefetches its div,
 * and on success hands both to the display dispatcher and deactivates the feature. A prefetch
 * failure is returned unchanged and nothing is shown.
 */
package com.yandex.smartcam.screen.featuresfeed

import com.yandex.smartcamera.promo.base.PromoData
import com.yandex.smartcamera.promo.base.PromoView
import com.yandex.smartcamera.promo.impl.PromoDisplayDispatcher
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher

internal class FeaturesFeedCallbackImpl(
    private val featureActivator: FeaturesFeedFeatureActivator,
    private val divPromoPrefetcher: PromoDivPrefetcher,
    private val promoDisplayDispatcher: PromoDisplayDispatcher,
) {
    suspend fun showPromo(
        urlMountPoint: String,
        div: String,
        appearId: String,
    ): Result<Unit> {
        // The mount point doubles as the promo id, and Int.MAX_VALUE gives the largest possible
        // priority value.
        val promoData = PromoData(
            promoId = urlMountPoint,
            priority = Int.MAX_VALUE,
            promoView = PromoView.Div(
                style = "",
                json = div,
            ),
            showCounters = null,
        )
        // Deactivation runs only after a successful prefetch, and map drops the div data so
        // callers see only success or the failure.
        return divPromoPrefetcher.fetchPromoDiv(
            promoData,
            appearId,
        ).onSuccess { divData ->
            promoDisplayDispatcher.showPromo(
                promoData,
                divData,
            )
            featureActivator.deactivate()
        }.map { }
    }
}
