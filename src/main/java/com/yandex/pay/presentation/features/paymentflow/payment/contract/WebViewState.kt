package com.yandex.pay.presentation.features.paymentflow.payment.contract

internal sealed interface WebViewState {
    data object Hide : WebViewState

    /**
     * The toString override prints the cookie inside Cookie(value=...) instead of the default data
     * class form.
     */
    data class LoadHiddenIframe(
        val url: String,
        val cookie: String,
    ) : WebViewState {
        // The cookie is rendered in its wrapped form.
        override fun toString(): String =
            "LoadHiddenIframe(url=$url, cookie=Cookie(value=$cookie))"
    }
}
