/*
 * Builds a web view's loading and error views from DivKit cards cached by the morda data
 * controller. Both getters read the fragment config, and only a DivKit config with a non-null card
 * id produces a view; any other case returns null. Each call looks up the card's DivData through a
 * shared helper, which logs a service error when no card matches. It then creates a fresh Div2View
 * bound to that data under a fixed tag.
 */
package com.yandex.browser.webview.states.divkit

import android.view.View
import com.yandex.browser.report.reporter.TranslatorErrorReporter
import com.yandex.browser.webview.WebViewFragmentConfig
import com.yandex.browser.webview.states.StateViewsProviderConfig
import com.yandex.browser.webview.states.WebViewStateViewsProvider
import com.yandex.div.DivDataTag
import com.yandex.div.core.Div2Context
import com.yandex.div.core.view2.Div2View
import com.yandex.div2.DivData
import com.yandex.morda.div2.Div2CardWrapper
import javax.inject.Provider
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController

class WebViewDivStateViewsProvider(
    private val mordaDataController: Provider<MordaDataController>,
    private val divContext: Provider<Div2Context>,
    private val webViewDivStateViewsReporter: TranslatorErrorReporter,
    private val webViewFragmentConfig: WebViewFragmentConfig,
) : WebViewStateViewsProvider {

    /**
     * Returns the DivData of the first cached card whose layout element id equals cardId. When
     * nothing matches, it logs one error per call and returns null.
     */
    private fun findMordaCardDivDataWithReporting(cardId: String): DivData? =
        (mordaDataController.get().cachedData.cardData as List<Div2CardWrapper>).find { it.mCard.mLayoutElement.id == cardId }?.divData
            ?: run {
                webViewDivStateViewsReporter.redirLogReporter.logServiceError(
                    "morda",
                    "morda_card_error",
                    "web_view_div_state_views: card not found with id='$cardId' in morda cached card data",
                    null, null, null, null,
                )
                null
            }

    override fun getWebViewLoadingView(): View? = when (val provider = webViewFragmentConfig.stateViewsProviderConfig) {
        is StateViewsProviderConfig.DivKit -> provider.loadingCardId
            ?.let { cardId ->
                val data = findMordaCardDivDataWithReporting(cardId)
                // A new view is built on every call, and data is null here when the card was not
                // found. The providers are only resolved at this point, when a view is actually
                // requested.
                Div2View(divContext.get()).apply {
                    setData(
                        DivDataTag("web_view_loading_div_view_card"),
                        data,
                    )
                }
            }
        else -> null
    }

    /**
     * Works like the loading getter, but reads errorCardId and binds the card under its own tag.
     */
    override fun getWebViewErrorView(): View? = when (val provider = webViewFragmentConfig.stateViewsProviderConfig) {
        is StateViewsProviderConfig.DivKit -> provider.errorCardId
            ?.let { cardId ->
                val data = findMordaCardDivDataWithReporting(cardId)
                Div2View(divContext.get()).apply {
                    setData(
                        DivDataTag("web_view_error_div_view_card"),
                        data,
                    )
                }
            }
        else -> null
    }
}
