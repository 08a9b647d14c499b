package com.yandex.browser.protect.icons

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Shows or invalidates the [SecurityIcon] once the browser process has started.
 * Moved out of MainRoot2 (kind 12).
 */
class `SecurityIcon$BrowserLoadingListener`(private val component: SecurityIcon) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        (this.component as SecurityIcon).requestShowOrInvalidate()
        return
    }
}
