package com.yandex.browser.tabs

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Tells [DesktopModeByDefaultHelper] that the browser process is ready.
 * Moved out of MainRoot2 (kind 17).
 */
class `DesktopModeByDefaultHelper$BrowserLoadingListener`(private val component: DesktopModeByDefaultHelper) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val desktopModeByDefaultHelper = component as DesktopModeByDefaultHelper

        desktopModeByDefaultHelper.onBrowserProcessReady()
        return
    }
}
