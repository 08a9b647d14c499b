/*
 * Watches one tab's WebContents and reports its lifecycle as JsEvent values into the shared flow
 * it was given. It keeps an EcomJsBridge for the page, created on the main dispatcher when the
 * contents are shown at construction and again after each primary page change. Renderer loss and
 * destruction both call the disconnect callback first and then emit Disconnect.
 */
package com.yandex.browser.lib.slidepanel.tab

import com.yandex.browser.lib.tab.TabCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.chromium.content_public.browser.Page
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver

class EcomWebContentsObserver(
    private val webContents: WebContents,
    private val tabId: String,
    private val eventFlow: MutableSharedFlow<JsEvent>,
    private val scope: TabCoroutineScope,
    private val onDisconnectedFromTab: (tabId: String) -> Unit
) : WebContentsObserver(webContents) {

    var jsBridge: EcomJsBridge? = null

    init {
        // Contents that are not shown get no bridge until their next primary page change.
        if (webContents.isShown == true) {
            scope.launch(Dispatchers.Main) {
                jsBridge = EcomJsBridge(webContents)
            }
        }
    }

    override fun primaryMainFrameRenderProcessGone(status: Int) {
        onDisconnectedFromTab(tabId)
        eventFlow.tryEmit(JsEvent.Disconnect(tabId, webContents))
    }

    override fun primaryPageChanged(page: Page) {
        // Navigation is emitted only when a bridge already exists, so the first page change after
        // a hidden start emits nothing. The emit also happens before the replacement bridge is
        // created.
        if (jsBridge != null) {
            eventFlow.tryEmit(JsEvent.Navigation(tabId, webContents))
        }

        scope.launch(Dispatchers.Main) {
            jsBridge = EcomJsBridge(webContents)
        }
    }

    override fun webContentsDestroyed() {
        onDisconnectedFromTab(tabId)
        eventFlow.tryEmit(JsEvent.Disconnect(tabId, webContents))
    }
}
