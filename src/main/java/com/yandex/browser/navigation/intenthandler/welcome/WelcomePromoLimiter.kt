/*
 * Adds a show restrictor to PromoStateController that blocks any promo whose id contains none of
 * the comma-separated substrings from the "welcomes_whitelist_substrings" config param.
 */
package com.yandex.browser.navigation.intenthandler.welcome

import com.yandex.android.common.logger.Log
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.UpliftFeature
import com.yandex.browser.lib.promo.features.limiter.PromoStateController
import com.yandex.browser.lib.promo.features.limiter.model.PromoType

class WelcomePromoLimiter
    constructor(promoStateController: PromoStateController, config: UpliftFeature) {

        val welcomesWhitelistSubstrings: Set<String>

        init {
            // Parts are not trimmed, so a value of "a, b" yields " b" with a leading space.
            welcomesWhitelistSubstrings = ConfigCore.getParam(config, "welcomes_whitelist_substrings", "").split(",").toSet()
            val restrictor = this::getWelcomeRestriction
            if (Log.isEnabled()) {
                restrictor.toString()
            }
            promoStateController.externalShowRestrictors.add(restrictor)
        }

        // Null allows the promo and a string blocks it with that reason; promoType is ignored.
        // With {"sync"}, for example, "welcome_sync_1" passes and "welcome_news" is blocked.
        private fun getWelcomeRestriction(promoId: String, promoType: PromoType): String? {
            if (!welcomesWhitelistSubstrings.any { promoId.contains(it) }) {
                return "Not in whitelist welcomes_whitelist_substrings"
            }
            return null
        }
    }
