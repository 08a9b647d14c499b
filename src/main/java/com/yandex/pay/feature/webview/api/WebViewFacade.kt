package com.yandex.pay.feature.webview.api

import android.content.Context
import android.view.View
import android.webkit.WebResourceRequest
import com.yandex.pay.feature.webview.api.models.WebViewCookie
import com.yandex.pay.feature.webview.api.postmessages.PayJavascriptInterface
import kotlinx.coroutines.flow.StateFlow

/**
 * Wraps an embedded web page behind a view, its current URL, a load-state flow, back handling and
 * teardown.
 */
interface WebViewFacade {
    val loadState: StateFlow<`WebViewFacade$LoadState`>
    val view: View
    val url: String?
    fun init(
        context: Context,
        javascriptInterfaces: List<PayJavascriptInterface>,
        userAgentProvider: (String?) -> String?,
        shouldOverrideRequest: (request: WebResourceRequest) -> Boolean,
        isBottomSheet: Boolean
    )
    fun handleBack(): Boolean
    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>?, cookies: List<WebViewCookie>)
    fun destroy()
}
