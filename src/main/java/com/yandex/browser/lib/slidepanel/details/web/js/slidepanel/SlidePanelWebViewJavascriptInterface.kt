/*
 * Exposes an onClose method that page JavaScript can call; each call wraps the stored initiator in
 * a CloseRequest and tracks it on the event stream inside a coroutine in that stream's own scope.
 */
package com.yandex.browser.lib.slidepanel.details.web.js.slidepanel

import android.webkit.JavascriptInterface
import com.yandex.browser.lib.slidepanel.details.web.events.slidepanel.`WebSlidePanelEvent$CloseRequest` as CloseRequest
import com.yandex.browser.lib.slidepanel.details.web.events.slidepanel.WebSlidePanelEventStream
import com.yandex.browser.lib.slidepanel.state.Initiator
import kotlinx.coroutines.launch

class SlidePanelWebViewJavascriptInterface(
    val initiator: Initiator,
    val webViewEventStream: WebSlidePanelEventStream
) {

    @JavascriptInterface
    fun onClose() {
        val request = CloseRequest(initiator)
        // Launching makes the bridge call return at once, without waiting for track to finish.
        webViewEventStream.scope.launch {
            webViewEventStream.track(request)
        }
    }
}
