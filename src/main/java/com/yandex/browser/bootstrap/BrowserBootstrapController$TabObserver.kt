package com.yandex.browser.bootstrap

import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [BrowserBootstrapController], moved out of UniRenderTabObserver (kind 4).
 */
class `BrowserBootstrapController$TabObserver`(private val owner: BrowserBootstrapController) : TabModelObserver() {
    override fun onManyTabsOpened(
        tabGroupId: TabGroupId,
        tabs: ArrayList<*>,
        newFirstActiveTab: BaseTabController?
    ) {
        val owner = owner as BrowserBootstrapController
        owner.mState.onTabsOpened()
    }

    override fun onTabOpened(tab: BaseTabController, uriParams: LoadUriParams?, openedByUser: Boolean) {
        val owner = owner as BrowserBootstrapController
        owner.mState.onTabsOpened()
    }
}
