package com.yandex.browser.customtab

import android.content.Intent
import com.yandex.browser.config.Features
import com.yandex.browser.sync.signin.portal.PortalUrlUtils

/** Whether a custom tab may open for a request. */
object CustomTabAvailability {
    @JvmStatic
    fun isCustomTabEnabled(requestIntent: Intent?): Boolean {
        // A null intent or URI is treated as non-portal. The pattern must match the whole URI
        // string.
        val isPortalIntent =
            requestIntent?.data?.let { uri ->
                PortalUrlUtils.PASSPORT_SOCIAL_AUTH_START_PATTERN.toRegex().matches(uri.toString())
            } ?: false
        // Social-auth portal URLs always allow custom tabs. Other URLs lose them only when the
        // feature is on and its "disable_custom_tab" parameter is true.
        return isPortalIntent || !(Features.SEARCH_2_BRO.isEnabled() &&
                Features.SEARCH_2_BRO.getBooleanParam("disable_custom_tab"))
    }
}
