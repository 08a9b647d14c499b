package com.yandex.browser.theme.dark

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Updates [ForceDarkModeOnSitesController]'s dark mode state once the browser process has started.
 * Moved out of MainRoot2 (kind 21).
 */
class `ForceDarkModeOnSitesController$BrowserLoadingListener`(private val component: ForceDarkModeOnSitesController) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val forceDarkModeOnSitesController =
            component as ForceDarkModeOnSitesController

        forceDarkModeOnSitesController.updateDarkModeState()
        return
    }
}
