package com.yandex.browser.webview

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Registers [BroWebViewPageApi.FontSizeObserver] once the browser process has started.
 * Moved out of MainRoot2 (kind 23).
 */
class `BroWebViewPageApi$BrowserLoadingListener`(private val component: BroWebViewPageApi.FontSizeObserver) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val fontSizeObserver =
            component as BroWebViewPageApi.FontSizeObserver

        fontSizeObserver.mFontSizePrefsWrapper.getFontSizePrefs().mObserverList.addObserver(
            fontSizeObserver
        )

        fontSizeObserver.mActivityCallbackDispatcher.addListener(fontSizeObserver)

        // The flag is set only after both registrations.
        fontSizeObserver.mIsObserving = true
        return
    }
}
