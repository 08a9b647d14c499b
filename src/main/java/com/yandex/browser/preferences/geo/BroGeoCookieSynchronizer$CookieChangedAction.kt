package com.yandex.browser.preferences.geo

import com.airbnb.lottie.`LottieAnimationView$$ExternalSyntheticLambda2`
import com.yandex.android.geo.GeoSettingsManager
import com.yandex.browser.utils.`DataCleaner$RemoveTask$$ExternalSyntheticLambda1`
import com.yandex.pay.base.api.YPay

/**
 * The yandex_rid cookie's change callback, moved out of androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda2
 * (kind 26), body unchanged.
 */
class `BroGeoCookieSynchronizer$CookieChangedAction`(private val captured: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        val synchronizer = captured as BroGeoCookieSynchronizer
        val regionId = (second as String).toIntOrNull()
        // Values that are not decimal integers are ignored.
        if (regionId != null) {
            val geoSettingsManager = synchronizer.geoSettingsManager
            // The region is rewritten only when it differs from the stored one, so
            // repeated values start no async work.
            if (regionId != (geoSettingsManager.get() as GeoSettingsManager).mordaRegionId) {
                (geoSettingsManager.get() as GeoSettingsManager).setRegionId(regionId)
                (geoSettingsManager.get() as GeoSettingsManager).setRegionName(regionId, null)
                // The async task runs first; the cleanup step follows only when the task's
                // result reaches `then`.
                YPay.runAsync(`LottieAnimationView$$ExternalSyntheticLambda2`(synchronizer, regionId, 1), 0)
                    .then(`DataCleaner$RemoveTask$$ExternalSyntheticLambda1`(synchronizer, 3))
            }
        }
        return Unit
    }
}
