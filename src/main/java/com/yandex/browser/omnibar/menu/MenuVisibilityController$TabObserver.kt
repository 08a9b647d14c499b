package com.yandex.browser.omnibar.menu

import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.navigation.TabReplaceParams

/**
 * The tab model observer of [MenuVisibilityController], moved out of UniRenderTabObserver
 * (kind 19).
 */
class `MenuVisibilityController$TabObserver`(private val owner: MenuVisibilityController) : TabModelObserver() {
    override fun onTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        val owner = owner as MenuVisibilityController
        owner.mMenuFacade.collapseMenu(0)
    }

    override fun onTabReplaced(oldTab: BaseTabController, newTab: BaseTabController, settings: TabReplaceParams) {
        val owner = owner as MenuVisibilityController
        if (settings.isActive) {
            owner.mMenuFacade.collapseMenu(0)
        }
    }
}
