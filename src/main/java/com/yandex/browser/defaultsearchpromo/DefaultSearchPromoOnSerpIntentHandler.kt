/*
 * Recognizes intents whose data URI has the search-promo scheme, either directly or once an
 * app-specific scheme wrapper is unwrapped.
 */
package com.yandex.browser.defaultsearchpromo

import android.content.Intent
import com.yandex.browser.utils.unwrapSpecificAppScheme
import com.yandex.feedsdk.di.DoubleCheckProvider

class DefaultSearchPromoOnSerpIntentHandler(
    val defaultSearchPromoUnblocker: DoubleCheckProvider
) {
    companion object {
        fun canHandleIntent(intent: Intent?): Boolean {
            // A null intent or null data gives false; the unwrapped form only needs to start with
            // the prefix.
            return intent != null && intent.data != null &&
                    (intent.data?.scheme == "search-promo"
                            || intent.data?.unwrapSpecificAppScheme()?.startsWith("search-promo") == true)
        }
    }
}
