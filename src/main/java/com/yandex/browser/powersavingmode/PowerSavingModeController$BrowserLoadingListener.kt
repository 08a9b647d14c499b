package com.yandex.browser.powersavingmode

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Updates [PowerSavingModeController]'s thread affinity once the browser process has started.
 * Moved out of MainRoot2 (kind 7).
 */
class `PowerSavingModeController$BrowserLoadingListener`(private val component: PowerSavingModeController) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val powerSavingModeController = this.component as PowerSavingModeController

        powerSavingModeController.updateThreadAffinity()
        return
    }
}
