package com.yandex.browser.omnibar.bars.address

import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [TabTitleController], moved out of UniRenderTabObserver (kind 16).
 */
class `TabTitleController$TabObserver`(private val owner: TabTitleController) : TabModelObserver() {
    override fun onTabOpened(tab: BaseTabController, uriParams: LoadUriParams?, openedByUser: Boolean) {
        // Tabs opened from an intent show their title at once, without waiting for the
        // usual title updates.
        if (uriParams != null && uriParams.mTransitionFromIntent) {
            val owner = owner as TabTitleController
            val title = tab.title
            owner.mTitleViewController.displayTitle(BarTitle.from(title), false)
        }
    }
}
