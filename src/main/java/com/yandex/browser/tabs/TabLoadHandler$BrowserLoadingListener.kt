package com.yandex.browser.tabs

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Starts [TabLoadHandler]'s delayed loads once the browser process has started.
 * Moved out of MainRoot2 (kind 18).
 */
class `TabLoadHandler$BrowserLoadingListener`(private val component: TabLoadHandler) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val tabLoadHandler = component as TabLoadHandler

        // The work is posted to the handler rather than run inside this callback.
        tabLoadHandler.mHandler.getHandler().post(TabLoadHandlerRunnable(tabLoadHandler, 0))
        return
    }
}
