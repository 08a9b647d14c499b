package com.yandex.browser.ytp

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Adds Yandex to [YtpActivationListener]'s whitelist once the browser process has started.
 * Moved out of MainRoot2 (kind 24).
 */
class `YtpActivationListener$BrowserLoadingListener`(private val component: YtpActivationListener) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val ytpActivationListener = component as YtpActivationListener

        val loadingController =
            ytpActivationListener.mLoadingController
        // The listener removes itself first, so the whitelist is added at most once per
        // registration.
        loadingController.removeLoadingListener(this)
        YtpActivationListener.addYandexToWhitelist(ytpActivationListener)
        return
    }
}
