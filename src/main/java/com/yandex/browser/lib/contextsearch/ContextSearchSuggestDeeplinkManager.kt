/*
 * Turns a text or voice search request into a navigation inside the bottom sheet viewport. It
 * builds a search URL through the search engine wrapper and decorates it. It then passes it to the
 * viewport deeplink handler together with a viewport deeplink, and expands the sheet with a reason
 * that distinguishes the omnibox from the microphone.
 */
package com.yandex.browser.lib.contextsearch

import android.net.Uri

import com.yandex.browser.contextsearch.SerpBottomSheetDeeplinkHandlerImpl
import com.yandex.browser.lib.contextsearch.web.SerpUrlDecorator
import com.yandex.browser.search.SearchEnginesManagerWrapper

class ContextSearchSuggestDeeplinkManager(
    val searchEnginesInfo: SearchEnginesManagerWrapper,
    val serpUrlDecorator: SerpUrlDecorator,
    val deeplinkHandler: SerpBottomSheetDeeplinkHandlerImpl,
) {
    fun process(request: SearchRequestData) {
        when (request) {
            is SearchRequestData.TextSearch -> {
                val query = request.text
                val searchUrl = searchEnginesInfo.getSearchUriInternal(query)
                // With no search URL, the request is dropped and nothing is navigated or expanded.
                val url = searchUrl?.toString() ?: return
                val decorated = serpUrlDecorator.decorate(url)
                // The query is percent-encoded, so "a b" becomes suggest=a%20b.
                val deeplink = "viewport://?suggest=${Uri.encode(query)}"

                deeplinkHandler.viewportDeeplinkHandler.handleNavigation(decorated, deeplink, true) {
                    deeplinkHandler.expandBottomSheet(ContextSearchBottomSheetStateChangeReason.OMNIBOX)
                }
            }
            SearchRequestData.VoiceSearch -> {
                // Voice search builds its URL from an empty query, and its deeplink carries no
                // text.
                val searchUrl = searchEnginesInfo.getSearchUriInternal("")
                val url = searchUrl?.toString() ?: return
                val decorated = serpUrlDecorator.decorate(url)
                deeplinkHandler.viewportDeeplinkHandler.handleNavigation(decorated, "viewport://?voice", true) {
                    deeplinkHandler.expandBottomSheet(ContextSearchBottomSheetStateChangeReason.MICROPHONE)
                }
            }
        }
    }

    /**
     * Being sealed, this interface makes the when in process cover every request kind without an
     * else branch.
     */
    sealed interface SearchRequestData {
        data class TextSearch(val text: String) : SearchRequestData
        data object VoiceSearch : SearchRequestData
    }
}
