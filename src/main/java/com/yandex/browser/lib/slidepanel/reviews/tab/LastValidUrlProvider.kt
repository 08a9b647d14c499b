/*
 * Keeps the latest valid URL from the web contents events in the client's mapiResponseMapper and
 * exposes it as a read-only state flow.
 */
package com.yandex.browser.lib.slidepanel.reviews.tab

import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.lib.tab.TabCoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.chromium.url.GURL

class LastValidUrlProvider(
    private val activeWebContentsEvents: MapiClientImpl,
    scope: TabCoroutineScope,
) {

    /**
     * Starts as null, and null or invalid URLs are skipped, so it keeps the previous valid one.
     */
    internal val _url = MutableStateFlow<GURL?>(null)
    val url: StateFlow<GURL?> = _url

    init {
        // Keeps the url of the latest web contents event that carries a valid one.
        scope.launch {
            (activeWebContentsEvents.mapiResponseMapper as StateFlow<WebContentsEvent?>)
                .mapNotNull { event -> event?.url?.takeIf { it.isValid } }
                .collect { _url.value = it }
        }
    }
}
