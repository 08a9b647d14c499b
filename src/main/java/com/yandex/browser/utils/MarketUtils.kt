/*
 * Builds two view intents once, when the object loads, both for the same developer page uri.
 */
package com.yandex.browser.utils

import android.content.Intent
import android.net.Uri

/** Store intents that open the developer's page of apps. */
object MarketUtils {
    object YandexAppsStorePageIntents {
        private val DEVELOPER_PAGE: Uri = Uri.parse("market://dev?id=DEVELOPER_ID")

        /**
         * setPackage ties each intent to one store app, so only that app can resolve it.
         */
        @JvmField
        val MARKET_INTENT: Intent = Intent(Intent.ACTION_VIEW, DEVELOPER_PAGE).setPackage("com.android.vending")

        @JvmField
        val HUAWEI_MARKET_INTENT_YANDEX: Intent =
            Intent(Intent.ACTION_VIEW, DEVELOPER_PAGE).setPackage("com.huawei.appmarket")
    }
}
