package com.yandex.browser.omnibar.menu.widgets

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Updates [MenuYellowLoginButtonStateImpl]'s state once the browser process has started.
 * Moved out of MainRoot2 (kind 2).
 */
class `MenuYellowLoginButtonStateImpl$BrowserLoadingListener`(private val component: MenuYellowLoginButtonStateImpl) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        (this.component as MenuYellowLoginButtonStateImpl).updateState()
    }
}
