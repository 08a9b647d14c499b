package com.yandex.onboarding

import com.yandex.android.common.logger.Log
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.UpliftFeature
import com.yandex.browser.lib.promo.features.limiter.PromoStateController
import com.yandex.browser.lib.promo.features.limiter.model.PromoType

/**
 * This class responsible for limiting promos of popup type.
 * @param configFeature - feature flag whose "popup_whitelist_ids" param is a comma-separated list of allowed popups.
 * @param promoStateController - controller the popup restriction is registered with.
 */
internal class PopupPromoLimiter(promoStateController: PromoStateController, configFeature: UpliftFeature) {
    /** Set of currently allowed promos of popup type. */
    internal val popupsWhiteList =
        ConfigCore.getParam(configFeature, "popup_whitelist_ids", "")
            .split(",")
            .toSet()

    init {
        // The whitelist is read once at construction, so later config changes do not reach this
        // restriction.
        val restriction: (String, PromoType) -> String? = this::getPopupRestriction
        // The string form is only built when logging is enabled
        if (Log.isEnabled()) {
            restriction.toString()
        }
        // The controller keeps this bound reference, and with it the limiter, for as long as it
        // stays registered.
        promoStateController.externalShowRestrictors += restriction
    }

    /** Returns a restriction reason for popups that are not whitelisted, or null when the popup is allowed. */
    private fun getPopupRestriction(promoId: String, promoType: PromoType): String? =
        if (promoId in popupsWhiteList) null else "popup is not whitelisted"
}
