package com.yandex.browser.linklibrary

import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [ModernLinkLibrary], moved out of UniRenderTabObserver (kind 10).
 */
class `ModernLinkLibrary$TabObserver`(private val owner: ModernLinkLibrary) : TabModelObserver() {
    override fun onTabOpened(tab: BaseTabController, uriParams: LoadUriParams?, openedByUser: Boolean) {
        val owner = owner as ModernLinkLibrary
        // Null params count as not opened by sync, so a user open without params also
        // closes the library.
        val isOpenedNotBySync = uriParams == null || uriParams.mSource != "sync"
        if (openedByUser && isOpenedNotBySync) {
            owner.closeLibraryIfActive(6)
            owner.hideLibraryWithSwitcher()
        }
    }
}
