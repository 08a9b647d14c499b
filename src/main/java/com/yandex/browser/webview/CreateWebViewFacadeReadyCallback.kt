/*
 * Bridges WebViewFacadeFactory's ready callback to a coroutine by resuming the held continuation
 * with the created WebViewImpl; a continuation can be resumed only once, so each instance takes
 * one onReady call.
 */
package com.yandex.browser.webview

import com.yandex.browser.content.WebViewFacadeFactory
import com.yandex.browser.content.WebViewImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CreateWebViewFacadeReadyCallback(
    private val continuation: Continuation<WebViewImpl>
) : WebViewFacadeFactory.ReadyCallback {
    override fun onReady(webViewImpl: WebViewImpl) {
        continuation.resume(webViewImpl)
    }
}
