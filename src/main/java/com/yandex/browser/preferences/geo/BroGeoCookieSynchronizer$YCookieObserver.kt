package com.yandex.browser.preferences.geo

import com.yandex.android.geo.GeoSettingsManager
import com.yandex.browser.config.Features
import com.yandex.qrscanner.zxing.QrUrlData
import org.chromium.chrome.browser.yandex.cookie_helper.YCookieHelper

/**
 * Turns [BroGeoCookieSynchronizer]'s automatic region detection on or off from the ygu cookie.
 * Moved out of PopupWindow$$ExternalSyntheticLambda0 (kind 21).
 */
class `BroGeoCookieSynchronizer$YCookieObserver`(private val target: BroGeoCookieSynchronizer) : YCookieHelper.YCookieObserver {
    override fun cookieValueChanged(p0: QrUrlData) {
        val url = p0.url
        val synchronizer = target as BroGeoCookieSynchronizer
        // Because && binds tighter than ||, this runs when the feature is enabled, or otherwise
        // only for a non-blank url.
        if (!Features.FILTER_GEO_FROM_COOKIES.isDisabled() || url != null && !url.isBlank()) {
            // Only "0" turns automatic region detection off. Any other value, null included, turns
            // it on.
            val detectAutomatically = url != "0"
            // Cookie values change nothing while the controller disallows geo changes from
            // cookies.
            if (synchronizer.filterGeoChangesFromCookiesController.isGeoChangesFromCookiesAllowed()) {
                (synchronizer.geoSettingsManager.get() as GeoSettingsManager)
                    .setDetectingRegionIdAutomatically(detectAutomatically)
            }
        }
    }
}
