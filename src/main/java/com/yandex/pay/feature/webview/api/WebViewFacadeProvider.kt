/*
 * Supplies WebViewFacade instances through a suspend call, so callers await creation.
 */
package com.yandex.pay.feature.webview.api

interface WebViewFacadeProvider {

    suspend fun provideWebViewFacade(): WebViewFacade
}
