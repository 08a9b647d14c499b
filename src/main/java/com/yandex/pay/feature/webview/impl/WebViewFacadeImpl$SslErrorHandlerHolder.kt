package com.yandex.pay.feature.webview.impl

import android.content.Context
import androidx.appcompat.view.ActionBarPolicy
import ru.talnetro.webview.WebViewSslErrorClock
import ru.talnetro.webview.WebViewSslErrorHandlerImpl

/**
 * Holds the web view's SSL error handler, built from the context. This is the Context constructor
 * (kind 0) of the merged com.yandex.pay.NucErrorHandlerImpl, moved here beside its one creator
 * (WebViewFacadeImpl.init) with its body unchanged.
 */
class `WebViewFacadeImpl$SslErrorHandlerHolder`(context: Context) {
    @JvmField
    var nucErrorHandler: Any? = WebViewSslErrorHandlerImpl(
        context.applicationContext.applicationContext,
        ActionBarPolicy.get(context.applicationContext),
        WebViewSslErrorClock()
    )
}
