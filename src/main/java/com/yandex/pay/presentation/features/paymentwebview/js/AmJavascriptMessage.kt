/*
 * Sealed set of message kinds, so a when over them must cover every case: an error with its
 * Throwable, a ready flag, close, relogin, or a Uri to open with two flags.
 */
package com.yandex.pay.presentation.features.paymentwebview.js

import android.net.Uri

sealed interface AmJavascriptMessage {

    data class Error(val reason: Throwable) : AmJavascriptMessage

    data class Ready(val status: Boolean) : AmJavascriptMessage

    data object Close : AmJavascriptMessage

    data object Relogin : AmJavascriptMessage

    data class OpenUrl(
        val url: Uri,
        val isAuthRequired: Boolean,
        val isWebViewClosed: Boolean
    ) : AmJavascriptMessage
}
