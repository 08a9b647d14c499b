package ru.talnetro.webview

import android.content.Context
import android.net.http.SslError

/**
 * The web views' SSL error handler. What its two helpers decide is in no file, so it keeps the
 * platform's default answer: an SSL error is never proceeded.
 */
class WebViewSslErrorHandlerImpl(
    val context: Context,
    val policy: Any?,
    val clock: Any?,
) : WebViewSslErrorHandler {

    override fun handleSslError(error: SslError?, callback: WebViewSslErrorHandler.Callback): Boolean {
        callback.onCanceled()
        return true
    }
}
