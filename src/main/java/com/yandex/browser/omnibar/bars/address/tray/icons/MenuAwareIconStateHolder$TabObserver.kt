package com.yandex.browser.omnibar.bars.address.tray.icons

import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

/**
 * The Chromium tab observer of [MenuAwareIconStateHolder], moved out of AliceFileAttachmentsTabObserver (kind 15).
 */
class `MenuAwareIconStateHolder$TabObserver`(private val owner: MenuAwareIconStateHolder) : EmptyTabObserver() {
    override fun onDestroyed(tab: Tab) {
        owner.state.remove(tab)
        // The tab's entry is removed before unregistering, so no later event re-adds it.
        tab.removeObserver(this)
    }
}
