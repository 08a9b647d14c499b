/*
 * Sealed set of effects for the payment web view screen, so a when over them must handle loading a
 * target URL, opening an external URL and back presses.
 */
package com.yandex.pay.presentation.features.paymentwebview

import com.yandex.pay.data.remoteconfig.api.models.WebViewPaymentConfig
import com.yandex.pay.feature.webview.api.WebViewFacade

internal sealed interface PaymentWebViewSideEffect {

    /**
     * Carries both the short payment URL and the target URL; headers and cookies are
     * star-projected, so their element types are not checked here.
     */
    data class LoadTargetURL(
        val webViewFacade: WebViewFacade,
        val webViewConfig: WebViewPaymentConfig,
        val shortPaymentUrl: String,
        val targetUrl: String,
        val extraHeaders: Map<*, *>,
        val extraCookies: List<*>
    ) : PaymentWebViewSideEffect

    data class OpenExternalUrl(val url: String) : PaymentWebViewSideEffect

    data object BackPressed : PaymentWebViewSideEffect
}
