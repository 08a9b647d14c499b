package com.yandex.browser.infobars

import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder
import com.yandex.browser.tabs.search2bro.`InfobarsViewController$Listener`
import org.chromium.chrome.browser.infobar.InfoBarContainer
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

/**
 * The Chromium tab observer of [InfoBarAccessibilityController], moved out of AliceFileAttachmentsTabObserver (kind 8).
 */
class `InfoBarAccessibilityController$TabObserver`(private val owner: InfoBarAccessibilityController) : EmptyTabObserver() {
    override fun onDestroyed(tab: Tab) {
        val infoBarContainer =
            (owner.infoBarContainerHolder as InfoBarContainerHolder).infoBarContainer as InfoBarContainer?
        if (infoBarContainer != null) {
            val listener =
                owner.listener as `InfobarsViewController$Listener`
            infoBarContainer.mListeners.removeObserver(listener)
        }
    }
}
