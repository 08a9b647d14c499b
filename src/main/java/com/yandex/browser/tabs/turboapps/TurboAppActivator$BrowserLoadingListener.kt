package com.yandex.browser.tabs.turboapps

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Updates [TurboAppActivator]'s activation state once the browser process has started.
 * Moved out of MainRoot2 (kind 20).
 */
class `TurboAppActivator$BrowserLoadingListener`(private val component: TurboAppActivator) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val turboAppActivator = component as TurboAppActivator

        turboAppActivator.onTurboAppActivationStateChanged()
        return
    }
}
