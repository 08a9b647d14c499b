/*
 * Observes live data in one of two roles, chosen by classId. With 0 it rewrites the images load
 * result when a prepared promo and an error-free result are both present. With any other id it
 * turns a MordaDataResult into a DivPopupPromoModel. It checks, in order, for an earlier show, a
 * non-div2 layout, an unfinished welcome interval and missing card data. Each of these stops the
 * promo, and most of them report why.
 */
package com.yandex.browser.popup.div

import androidx.lifecycle.Observer

import com.yandex.android.common.logger.Log
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.tab.group.`TabGroupSyncBridge$emit$1`
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeIntervalControllerImpl
import com.yandex.browser.promo.div.DivPromoActor
import com.yandex.div2.DivData
import com.yandex.morda.div2.Div2CardWrapper
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.yandex.json.HomeLayoutElement
import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
import ru.yandex.searchplugin.portal.api2.LayoutItem
import ru.yandex.searchplugin.portal.api2.PromoItem

class DivPopupDataObserver(val impl: DivPopupDataControllerImpl, val classId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> {
                val imagesLoadResult = impl.imagesLoadResultLiveData.value
                // Acts only when a promo is prepared and the current result has zero errors.
                if (impl.preparedPromoLiveData.value != null && imagesLoadResult != null
                    && imagesLoadResult.errors == 0
                ) {
                    // Replaces the result with one built from the session start time and 0.
                    impl.imagesLoadResultLiveData.value = ImagesLoadResult(impl.divPopupSessioness.startTime, 0)
                }
            }
            else -> {
                // A null result, or no popup promo items, ends the call without touching any
                // state.
                val result = value as MordaDataResult? ?: return
                // Only the first popup promo item is considered.
                val item: PromoItem = result.popupPromoItems?.firstOrNull() as PromoItem? ?: return
                val promoId: String = item.id
                val mordaLayoutElement: LayoutItem = item.layout
                val layoutElement: HomeLayoutElement =
                    HomeLayoutElement(mordaLayoutElement.id, mordaLayoutElement.type, mordaLayoutElement.heavy ?: false)
                var cardData: Div2CardWrapper? =
                    result.cardData.firstOrNull { data -> (data as Div2CardWrapper).mCard.mLayoutElement == layoutElement } as Div2CardWrapper?
                val intervalController =
                    impl.intervalController
                val showActors: List<DivPromoActor> = impl.persistence.getShowActors(promoId)
                var divData: DivData? = null
                // If any show actor is recorded, the promo is blocked. A report is logged only
                // when one of those actors is not POPUP.
                if (showActors.isNotEmpty()) {
                    val actor: DivPromoActor? =
                        impl.persistence.getShowActors(promoId).firstOrNull { actor -> actor != DivPromoActor.POPUP }
                    if (actor != null) {
                        val actorType: String =
                            when (actor.ordinal) {
                                0 -> "div popup"
                                1 -> "subject viewed"
                                else -> throw NoWhenBranchMatchedException()
                            }
                        val reporter = ReportManager.getReporter("main")
                        val bundle = ReportBundle().apply {
                            put("promo id", promoId)
                            put("reason", "already shown")
                        }
                        bundle.put("shown_by", actorType)
                        reporter.logEvent("div popup blocked", bundle)
                    }
                } else if (layoutElement.type != "div2") {
                    if (Log.isEnabled()) {
                        layoutElement.toString()
                    }
                    ReportManager.getReporter("main").logEvent(
                        "div popup blocked",
                        ReportBundle().apply {
                            put("promo id", promoId)
                            put("reason", "unsupported layout")
                        }
                    )
                } else if (intervalController.isPresent() && (intervalController.get() as WelcomeIntervalControllerImpl).intervalNotEnded(
                        null
                    )
                ) {
                    ReportManager.getReporter("main").logEvent(
                        "div popup blocked",
                        ReportBundle().apply {
                            put("promo id", promoId)
                            put("reason", "interval not ended")
                        }
                    )
                } else if (cardData == null) {
                    // Missing card data is reported only for layouts that are not heavy; heavy
                    // ones are dropped silently.
                    if (!layoutElement.heavy) {
                        Throwable()
                        ReportManager.getReporter("main").logEvent(
                            "div popup blocked",
                            ReportBundle().apply {
                                put("promo id", promoId)
                                put("reason", "absent data")
                            }
                        )
                    }
                } else {
                    divData = (cardData as? Div2CardWrapper)?.divData
                    if (cardData == null || divData == null) {
                        divData = null
                    } else {
                        // The coroutine runs on the IO dispatcher, and the promo model below is
                        // published without waiting for it.
                        impl.coroutineScope.launch(
                            context = (impl.coroutineDispatchers as ApplicationCoroutineDispatchersImpl).io,
                            block = `TabGroupSyncBridge$emit$1`(cardData, impl, null, 26) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                // Every blocking branch leaves divData null, so only the branch that found card
                // data with div data goes on to publish.
                divData ?: return
                val promoModel =
                    DivPopupPromoModel(promoId, divData, item.targetButton, item.priority)
                impl.preparedPromoLiveData.value = promoModel
            }
        }
    }
}
