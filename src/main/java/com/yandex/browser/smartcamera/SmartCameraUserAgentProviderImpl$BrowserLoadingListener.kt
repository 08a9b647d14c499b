package com.yandex.browser.smartcamera

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Caches [SmartCameraUserAgentProviderImpl]'s user agent once the browser process has started.
 * Moved out of MainRoot2 (kind 15).
 */
class `SmartCameraUserAgentProviderImpl$BrowserLoadingListener`(private val component: SmartCameraUserAgentProviderImpl) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val smartCameraUserAgentProviderImpl = component as SmartCameraUserAgentProviderImpl
        // The user agent is cached before the listener is removed, so the value is set by
        // the time this listener is gone.
        smartCameraUserAgentProviderImpl.cachedValue = smartCameraUserAgentProviderImpl.obtainUserAgent()
        (component as SmartCameraUserAgentProviderImpl).browserLoadingController.removeLoadingListener(this)
        return
    }
}
