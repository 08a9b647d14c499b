package com.yandex.browser.menu

import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [BrowserMenuCloser], moved out of UniRenderTabObserver (kind 11).
 */
class `BrowserMenuCloser$TabObserver`(private val owner: BrowserMenuCloser) : TabModelObserver() {
    override fun onTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        val owner = owner as BrowserMenuCloser
        (owner.mMenuController as MenuController?)?.hideMenuImmediately()
    }
}
