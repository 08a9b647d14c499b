package com.yandex.smartcam.screen

import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.screen.mode.SmartCameraScreenInitialModeProviderImpl

class SmartCameraScreenLogger(
    val logParamsProvider: DefaultSmartCameraLogParamsProvider,
    initialModeProvider: SmartCameraScreenInitialModeProviderImpl,
) {
    /**
     * The log parameters and the initial mode id are read once, at construction.
     */
    var logsProvider = LogsProviderImpl(
        logParamsProvider.appearance,
        logParamsProvider.analytics,
        initialModeProvider.initialMode.id,
        logParamsProvider.sessionId
    )

    fun logError(message: String, throwable: Throwable) {
        logsProvider.logError(message, throwable)
    }

    /**
     * This matches by enum position, so reordering the constants of image.from's type changes
     * which event fires.
     */
    fun logImageReceived(image: SearchImage) {
        // Only images coming from a share (ordinal 1) or a screenshot (ordinal 4) are reported.
        when (image.from.ordinal) {
            1 -> {
                logsProvider.reportEvent("IMAGE_SEARCH_SMART_PICTURE_FROM_SHARE")
            }

            4 -> {
                logsProvider.reportEvent("IMAGE_SEARCH_SMART_SCREENSHOT")
            }

            else -> Unit
        }
    }

    /**
     * Both values are sent as parameters of one event, under the keys promo_id and promo_name.
     */
    fun logPromoClick(promoId: String, promoName: String) {
        logsProvider.reportEvent("IMAGE_SEARCH_SMART_PROMO_CLICK") {
            put("promo_id", promoId)
            put("promo_name", promoName)
        }
    }

    /**
     * Reported like a click, with the same keys, when the user closes a promo.
     */
    fun logPromoClose(promoId: String, promoName: String) {
        logsProvider.reportEvent("IMAGE_SEARCH_SMART_PROMO_CLOSE") {
            put("promo_id", promoId)
            put("promo_name", promoName)
        }
    }
}
