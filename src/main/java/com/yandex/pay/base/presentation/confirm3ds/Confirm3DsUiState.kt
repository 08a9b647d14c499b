/*
 * Either nothing to show yet, or a challenge page to open with its URL, extra headers, cookies and
 * JavaScript interfaces for the web view.
 */
package com.yandex.pay.base.presentation.confirm3ds

import com.yandex.pay.feature.webview.api.postmessages.PostMessageJavascriptInterface

sealed interface Confirm3DsUiState {
    data object Initial : Confirm3DsUiState
    data class Open3DS(
        val challengeUrl: String,
        val additionalHttpHeaders: Map<String, String>,
        val additionalCookies: List<Pair<String, String>>,
        val postMessageJavascriptInterfaces: List<PostMessageJavascriptInterface>,
    ) : Confirm3DsUiState {

        /**
         * Shorthand for pages that need neither cookies nor JavaScript interfaces; both lists are
         * left empty.
         */
        constructor(challengeUrl: String, additionalHttpHeaders: Map<String, String>) : this(
            challengeUrl,
            additionalHttpHeaders,
            emptyList(),
            emptyList()
        )
    }
}
