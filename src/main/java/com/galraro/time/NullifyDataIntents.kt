@file:JvmName("TimeKt")
@file:JvmMultifileClass

package com.galraro.time

import android.content.Intent
import com.yandex.browser.utils.unwrapSpecificAppScheme

/**
 * Whether the intent carries a nullify-data link, plain or wrapped in the app's own deeplink
 * scheme (the same test as the nullify-data branch of IntentHandlersToUriHandlerAdapter).
 */
fun canHandleIntent(intent: Intent?): Boolean {
    val data = intent?.data ?: return false
    return data.scheme == "nullify-data" || data.unwrapSpecificAppScheme()?.startsWith("nullify-data") == true
}
