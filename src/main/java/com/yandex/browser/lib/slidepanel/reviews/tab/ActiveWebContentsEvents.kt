/*
 * Watches one WebContents and publishes a WebContentsEvent when a navigation in its primary main
 * frame starts or commits. Each event becomes the new value of the client's mapiResponseMapper,
 * cast to a mutable state flow, and is set from a coroutine launched on its requestModifier, cast
 * to a tab scope.
 */
package com.yandex.browser.lib.slidepanel.reviews.tab

import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.lib.tab.TabCoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver

class ActiveWebContentsEvents {
    class WebContentsObserverImpl(
        private val mapiClient: MapiClientImpl,
        contents: WebContents,
    ) : WebContentsObserver(contents) {

        /**
         * A state flow drops a value equal to its current one, so an identical repeated event
         * reaches no collector.
         */
        override fun didStartNavigationInPrimaryMainFrame(navigation: NavigationHandle) {
            if (!navigation.isInPrimaryMainFrame) {
                return
            }

            // Read before the launch so the coroutine carries this navigation's URL.
            val url = navigation.mUrl

            (mapiClient.requestModifier as TabCoroutineScope).launch {
                (mapiClient.mapiResponseMapper as MutableStateFlow<WebContentsEvent?>).value =
                    WebContentsEvent.DidStartNavigation(webContents = mWebContents, url = url)
            }
        }

        override fun didFinishNavigationInPrimaryMainFrame(navigation: NavigationHandle) {
            // Uncommitted navigations, such as aborted ones, publish no finish event.
            if (!navigation.hasCommitted() || !navigation.isInPrimaryMainFrame) {
                return
            }

            val url = navigation.mUrl

            (mapiClient.requestModifier as TabCoroutineScope).launch {
                (mapiClient.mapiResponseMapper as MutableStateFlow<WebContentsEvent?>).value =
                    WebContentsEvent.DidFinishNavigation(webContents = mWebContents, url = url)
            }
        }
    }
}
