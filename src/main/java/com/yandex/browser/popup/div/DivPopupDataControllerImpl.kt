/*
 * Decides whether a div popup promo gets published. DivPopupDataObserver supplies a prepared promo
 * model, and an images load result arrives separately. mergePromoLiveData copies the prepared
 * promo into promoLiveData only when both are present, the images loaded without errors and, with
 * BS_PROMO enabled, they finished within the configured timeout from session start. Each rejection
 * is reported as a "div popup blocked" event with its reason.
 */
package com.yandex.browser.popup.div

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Config
import com.yandex.browser.config.Feature
import com.yandex.browser.config.Features
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.promo.div.DivPromoPersistenceImpl
import com.yandex.browser.utils.SealOnWriteMediatorLiveData
import com.yandex.browser.utils.SealOnWriteMutableLiveData
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional

import ru.yandex.searchplugin.morda.MordaComponentProvider
import ru.yandex.searchplugin.morda.YandexSearchMordaComponentProvider
import ru.yandex.searchplugin.morda.data.MordaDataProvider

/**
 * Constructor parameters of concrete types are stored below as their interface types.
 */
class DivPopupDataControllerImpl(
    activity: YandexBrowserMainActivity,
    val persistence: DivPromoPersistenceImpl,
    val divPopupSessioness: DivPopupSessioness,
    val intervalController: Optional<*>,
    coroutineDispatchers: ApplicationCoroutineDispatchersImpl,
    coroutineScope: ActivityCoroutineScope,
    mordaComponentProvider: YandexSearchMordaComponentProvider,
    val mordaDataProvider: MordaDataProvider,
) : DeferredActivityStart {

    val activity: AppCompatActivity = activity
    val coroutineDispatchers: CoroutineDispatchers = coroutineDispatchers
    val coroutineScope: UiScope = coroutineScope
    val mordaComponentProvider: MordaComponentProvider = mordaComponentProvider

    /**
     * Filled by the image loading path. DivPopupDataObserver with class id 0 may replace it.
     */
    val imagesLoadResultLiveData = MutableLiveData<ImagesLoadResult>()
    val preparedPromoLiveData = SealOnWriteMutableLiveData<DivPopupPromoModel>(0)
    val promoLiveData = SealOnWriteMediatorLiveData(0)

    fun mergePromoLiveData() {
        // If either input is still null, it returns without logging, so the merge must run again
        // when the other input arrives.
        val value = preparedPromoLiveData.value ?: return
        val promoId = value.promoId
        val imagesLoadResult = imagesLoadResultLiveData.value ?: return
        // Any nonzero error count blocks the promo.
        if (imagesLoadResult.errors != 0) {
            ReportManager.getReporter("main").logEvent(
                "div popup blocked",
                ReportBundle().apply {
                    put("promo id", promoId)
                    put("reason", "images download fail")
                })
            return
        }
        // Blocks the popup when its images loaded later than the configured timeout.
        val feature: Feature = Features.BS_PROMO
        // Elapsed time is finishedAt minus the session start time. Example: start 1000, finish
        // 4500 and a timeout parameter of 3000 give 3500 ≥ 3000, so the promo is blocked. When
        // BS_PROMO is disabled, the check is skipped entirely.
        if (feature.isEnabled() && imagesLoadResult.finishedAt - divPopupSessioness.startTime
            >= (if (feature.isEnabled()) feature.getIntParam("images_download_timeout").toLong() else -1L)) {
            ReportManager.getReporter("main").logEvent(
                "div popup blocked",
                ReportBundle().apply {
                    put("promo id", promoId)
                    put("reason", "timeout")
                })
            return
        }
        // Reached only when both inputs exist and neither check blocked.
        promoLiveData.value = value
    }

    override fun onDeferredBrowserStart() {
        Config.isBrowser()
    }
}
