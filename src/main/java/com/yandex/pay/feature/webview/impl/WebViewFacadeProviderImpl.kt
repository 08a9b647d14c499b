/*
 * Hands out a new, uninitialized WebViewFacadeImpl on each call, and init must run before use.
 */
package com.yandex.pay.feature.webview.impl

import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider

internal class WebViewFacadeProviderImpl : WebViewFacadeProvider {

    override suspend fun provideWebViewFacade(): WebViewFacade = WebViewFacadeImpl()
}
