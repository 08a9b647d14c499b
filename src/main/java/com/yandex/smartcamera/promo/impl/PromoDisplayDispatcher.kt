/*
 * Routes promo display requests either to registered consumers or to custom external promo
 * providers, and records show and hide events in logs and preferences. showPromo stamps the last
 * show date and then takes one of two paths. A custom promo gets a temporary consumer and an
 * ExternalPromoShowCallback. Div data is handed to every entry in promoConsumers. Consumers report
 * back through the private showCallback, which logs each event, updates per-promo counters and the
 * shown flag in promoStorage, and then passes the event on to promoObservers.
 */
package com.yandex.smartcamera.promo.impl

import com.yandex.div2.DivData
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcamera.promo.base.CustomPromo
import com.yandex.smartcamera.promo.base.PromoConsumer
import com.yandex.smartcamera.promo.base.PromoData
import com.yandex.smartcamera.promo.base.PromoId
import com.yandex.smartcamera.promo.base.PromoShowCallback
import com.yandex.smartcamera.promo.base.PromoView
import java.util.Date

class PromoDisplayDispatcher(
    private val promoLogger: SmartCameraScreenLogger,
    private val promoStorage: PromoStorageImpl,
    private val promoFlagsProvider: PromoFlagsProvider,
    private val externalPromoRegistry: ExternalPromoRegistry
) {

    /**
     * Preview and show events pass straight through to the wrapped callback. A hide is forwarded,
     * and the temporary consumer removed from promoConsumers, only when the hidden promo is a
     * custom view whose id matches this wrapper's id.
     */
    inner class ExternalPromoShowCallback(
        private val base: PromoShowCallback,
        private val promoConsumer: PromoConsumer,
        private val promoId: PromoId?
    ) : PromoShowCallback {
        override fun onPreviewShown(promoData: PromoData?) {
            base.onPreviewShown(promoData)
        }

        override fun onPreviewHidden(promoData: PromoData, reason: Int) {
            base.onPreviewHidden(promoData, reason)
        }

        override fun onPromoShown(promoData: PromoData?) {
            base.onPromoShown(promoData)
        }

        override fun onPromoHidden(promoData: PromoData?) {
            if (promoData?.view is PromoView.Custom && promoData.id == promoId) {
                base.onPromoHidden(promoData)
                promoConsumers.remove(promoConsumer)
            }
        }
    }

    /**
     * Receives Div promos from showPromo; showPromo also adds a placeholder consumer for each
     * custom promo and removes it on the matching hide.
     */
    val promoConsumers = ArrayList<PromoConsumer>()
    val promoObservers = ArrayList<PromoShowCallback>()

    private val showCallback = object : PromoShowCallback {

        override fun onPreviewShown(promoData: PromoData?) {
            val promoId = promoData?.id ?: "unknown"
            promoLogger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_PROMO_PREVIEW_SHOWN") {
                param(promoId, "promo_id")
            }
            // Counts preview shows per id, so the first preview of promo p raises preview_shows_p
            // from 0 to 1; observers hear of it only when the id is non-null.
            promoData?.id?.let { id ->
                promoStorage.prefs.edit()
                    .putLong(
                        "preview_shows_$id",
                        promoStorage.prefs.getLong("preview_shows_$id", 0) + 1
                    )
                    .apply()
                promoObservers.forEach {
                    it.onPreviewShown(promoData)
                }
            }
        }

        override fun onPreviewHidden(promoData: PromoData, reason: Int) {
            val promoId = promoData?.id ?: "unknown"
            // reason is a 1-based hide reason code
            val reasonText = when (reason) {
                1 -> "timeout"
                2 -> "tap"
                3 -> "tap_outside"
                4 -> "swipe"
                5 -> "unknown"
                else -> throw NoWhenBranchMatchedException()
            }
            promoLogger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_PROMO_PREVIEW_HIDE") {
                param(promoId, "promo_id")
                param(reasonText, "hide_reason")
            }

            val id = promoData.id ?: return
            // Example: a preview counted once (1) and then hidden by tap (2) stores the shown flag
            // and deletes the counter. A hide with count 0 and reason 1 changes neither.
            val shows = promoStorage.prefs.getLong("preview_shows_$id", 0)
            // a swipe marks the promo as shown right away
            if (shows >= 1 || reason == 4) {
                promoStorage.storePromoShown(id)
                promoStorage.prefs.edit().remove("preview_shows_$id").apply()
            }

            promoObservers.forEach {
                it.onPreviewHidden(promoData, reason)
            }
        }

        override fun onPromoShown(promoData: PromoData?) {
            this@PromoDisplayDispatcher.onPromoShown(promoData)
        }

        override fun onPromoHidden(promoData: PromoData?) {
            val promoId = promoData?.id ?: "unknown"
            promoLogger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_PROMO_HIDE") {
                param(promoId, "promo_id")
            }
            promoObservers.forEach {
                it.onPromoHidden(promoData)
            }
        }
    }

    /**
     * A null promo or null id returns early with no log event, no storage write and no observer
     * call.
     */
    fun onPromoShown(promoData: PromoData?) {
        promoData ?: return
        val id = promoData.id ?: return
        promoLogger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_PROMO_SHOWN") {
            param(id, "promo_id")
        }
        promoStorage.storePromoShown(id)
        promoObservers.forEach {
            it.onPromoShown(promoData)
        }
    }

    fun showPromo(promoData: PromoData, divData: DivData?) {
        val promoId = promoData.id
        val now = Date()
        // Written on every call, before the branch, including the path that only logs an error.
        promoStorage.prefs.edit()
            .putString("last_show_date", promoStorage.dateFormat.format(now))
            .apply()

        val view = promoData.view
        if (view is PromoView.Custom) {
            // Declines both Div show methods by returning false; hidePromo asks the CustomPromo
            // registered under this id to hide.
            val promoConsumer = object : PromoConsumer {
                override fun showPromo(
                    promoData: PromoData,
                    divData: DivData?,
                    callback: PromoShowCallback?
                ): Boolean {
                    return false
                }

                override fun showPromoPreview(
                    promoData: PromoData,
                    divData: DivData?,
                    callback: PromoShowCallback?
                ): Boolean {
                    return false
                }

                override fun hidePromo() {
                    externalPromoRegistry._externalPromoProviders[promoData.id]?.let {
                        (it as CustomPromo).hide()
                    }
                }
            }

            val callback = ExternalPromoShowCallback(
                base = showCallback,
                promoConsumer = promoConsumer,
                promoId = promoId
            )
            promoConsumers.add(promoConsumer)
            // The provider reports back through the wrapper; if no provider is registered under
            // the id, nothing is shown.
            externalPromoRegistry._externalPromoProviders[promoId]?.let {
                (it as CustomPromo).show(promoData, callback)
            }
        } else if (divData == null) {
            // Reached by a non-custom view without Div data; the fresh Throwable supplies a stack
            // trace, and no consumer is called.
            val message =
                "Div ${(promoData.view as PromoView.Div).divId} for promo $promoId unexpectedly null"
            promoLogger.logError(message, Throwable())
        } else {
            // A non-null preview selects the preview path for every consumer, otherwise the full
            // promo; both report through showCallback.
            promoConsumers.forEach { consumer ->
                if (promoData.preview != null) {
                    consumer.showPromoPreview(promoData, divData, showCallback)
                } else {
                    consumer.showPromo(promoData, divData, showCallback)
                }
            }
        }
    }
}
