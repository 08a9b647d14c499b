/*
 * Handles deep links with the morda-settings scheme. For the set-cards-visibility authority it
 * reads card lists from the query and passes them to updateCardsVisibility, first to show and then
 * to hide; any other authority changes nothing.
 */
package com.yandex.lib.morda.common

import android.content.Intent
import android.net.Uri
import androidx.room.util.DBUtilApp
import com.yandex.browser.flexntp.AppStateValuesProviderImpl

public class MordaSettingsIntentHandler(public val mordaSettingsUpdater: AppStateValuesProviderImpl) {
    public fun handle(intent: Intent?) {
        val uri = intent?.data
        if (uri?.scheme == "morda-settings") {
            intent?.data?.let { intentUri ->
                when (intentUri.authority) {
                    "set-cards-visibility" -> {
                        val cardsType = getQueryParamSafe(intentUri, "type")
                        // A missing or empty parameter gives an empty list. "a,b" gives ["a", "b"]
                        // with no trimming, so "a, b" keeps the space in " b".
                        val cardsToHide = getQueryParamSafe(intentUri, "hide_cards")?.split(",") ?: emptyList()
                        val cardsToShow = getQueryParamSafe(intentUri, "show_cards")?.split(",") ?: emptyList()
                        // Only the exact strings "true" and "false" are accepted; anything else,
                        // or no parameter, falls back to true.
                        val shouldUpdateMorda = getQueryParamSafe(intentUri, "update_morda")?.toBooleanStrictOrNull() ?: true

                        mordaSettingsUpdater.updateCardsVisibility(cardsToShow, true, shouldUpdateMorda)
                        // Hiding runs after showing, so a card named in both lists ends up hidden.
                        mordaSettingsUpdater.updateCardsVisibility(cardsToHide, false, shouldUpdateMorda)
                    }
                    else -> {
                        // unknown authority, the host is only looked at when asserts are active
                        if (!DBUtilApp.assertsAreIgnored()) {
                            intentUri.host
                        }
                    }
                }
            }
        }
    }

    public companion object {
        @JvmStatic
        public fun getQueryParamSafe(uri: Uri, key: String): String? {
            // Android's getQueryParameter throws on opaque URIs such as "morda-settings:x", so
            // those return null instead.
            if (uri.isOpaque) {
                return null
            }
            val value = uri.getQueryParameter(key)
            // An empty value also becomes null, so "hide_cards=" is treated like a missing
            // parameter.
            return if (value.isNullOrEmpty()) null else value
        }
    }
}
