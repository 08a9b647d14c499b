/*
 * Models a web view's page state: not started, loading a URL, showing its content, or failed with
 * a code and failing URL.
 */
package com.yandex.browser.webview.states

sealed class WebViewState {
    data object Initial : WebViewState()

    data class Loading(
        val url: String,
    ) : WebViewState()

    data class Content(
        val url: String,
    ) : WebViewState()

    data class Error(
        val errorCode: Int,
        val description: String?,
        val failingUrl: String,
    ) : WebViewState()
}
