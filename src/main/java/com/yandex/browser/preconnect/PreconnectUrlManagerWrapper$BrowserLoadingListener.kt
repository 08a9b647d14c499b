package com.yandex.browser.preconnect

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Runs [PreconnectUrlManagerWrapper.onNativeInitialized] once the browser process has started.
 * Moved out of MainRoot2 (kind 8).
 */
class `PreconnectUrlManagerWrapper$BrowserLoadingListener`(private val component: PreconnectUrlManagerWrapper) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val preconnectUrlManagerWrapper = this.component as PreconnectUrlManagerWrapper

        preconnectUrlManagerWrapper.onNativeInitialized()
        return
    }
}
