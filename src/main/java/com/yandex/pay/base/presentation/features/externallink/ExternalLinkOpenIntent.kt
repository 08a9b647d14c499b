package com.yandex.pay.base.presentation.features.externallink

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.core.mvi.components.IntentContext

/**
 * The external-link screen's first intent: the url its callers pass under "url" (navToFlow's args,
 * the "?url=" of ExternalLinkDestination's route) opens in a WebView facade from the provider.
 */
internal class ExternalLinkOpenIntent(
    private val savedState: SavedStateHandle,
    private val model: ExternalLinkViewModel,
) : suspend (IntentContext<ExternalLinkUiState, Any>) -> Unit {
    override suspend fun invoke(context: IntentContext<ExternalLinkUiState, Any>) {
        val url = checkNotNull(savedState.get<String>("url"))
        val facade = model.webViewFacadeProvider.provideWebViewFacade()
        context.reducer { ExternalLinkUiState.OpenUrl(url, facade) }
    }
}
