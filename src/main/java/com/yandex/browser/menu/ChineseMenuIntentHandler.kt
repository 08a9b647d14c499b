/*
 * Converts an intent whose URI has the chinese-menu scheme and action=show into a navigateMenu
 * call on the shared DefaultMenuController, with the menu index chosen by the configuration query
 * parameter. canHandleIntent checks only the scheme, so handle can still return false for an
 * intent that passed it.
 */
package com.yandex.browser.menu

import android.content.Intent
import com.yandex.android.utils.UriUtils
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features

class ChineseMenuIntentHandler(val menuController: DefaultMenuController) {

    fun handle(intent: Intent?): Boolean {
        val uri = intent?.data
        if (uri == null || uri.scheme != CHINESE_MENU_SCHEME
            || UriUtils.getQueryParameterSafe(uri, ACTION_QUERY_PARAM_NAME) != "show"
        ) return false
        // For an unknown configuration, or ntpOmnibarLongTap while the omni_longtap_menu_ntp flag
        // is off, error() throws IllegalStateException. The catch turns that into false, so the
        // intent counts as unhandled and no menu opens.
        return try {
            // "main" opens menu 0; "sentry" and the NTP omnibar long tap open menu 4
            when (UriUtils.getQueryParameterSafe(uri, CONFIGURATION_QUERY_PARAM_NAME)) {
                "main" -> menuController.navigateMenu(0)
                "sentry" -> menuController.navigateMenu(4)
                "ntpOmnibarLongTap" -> {
                    if (ConfigCore.getParam(Features.DESIGN_PACK, "omni_longtap_menu_ntp", false)) {
                        menuController.navigateMenu(4)
                    } else {
                        error("Unknown configuration")
                    }
                }
                else -> error("Unknown configuration")
            }
            true
        } catch (e: IllegalStateException) {
            false
        }
    }

    companion object {
        private const val ACTION_QUERY_PARAM_NAME = "action"
        private const val CONFIGURATION_QUERY_PARAM_NAME = "configuration"
        const val CHINESE_MENU_SCHEME = "chinese-menu"

        @JvmStatic
        fun canHandleIntent(intent: Intent): Boolean {
            return intent.data?.scheme == CHINESE_MENU_SCHEME
        }
    }
}
