/*
 * Initial draws nothing. OpenUrl carries the URL and the facade the fragment adopts on first use.
 */
package com.yandex.pay.base.presentation.features.externallink

import com.yandex.pay.feature.webview.api.WebViewFacade

internal sealed interface ExternalLinkUiState {
    data object Initial : ExternalLinkUiState
    data class OpenUrl(
        val url: String,
        val webviewFacade: WebViewFacade
    ) : ExternalLinkUiState
}
