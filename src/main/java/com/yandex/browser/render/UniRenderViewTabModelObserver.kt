package com.yandex.browser.render

import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.navigation.TabReplaceParams

/**
 * Pushes each later tab selection and tab replacement to [view] (the replacement moved from
 * UniRenderTabObserver kind 0); the tab manager listener covers cleared tabs.
 */
class UniRenderViewTabModelObserver(private val view: UniRenderView) : TabModelObserver() {
    override fun onTabActivated(tab: BaseTabController, searchTabArgs: SearchTabArgs?) {
        view.processTabState()
    }

    override fun onTabReplaced(oldTab: BaseTabController, newTab: BaseTabController, settings: TabReplaceParams) {
        view.processTabState()
    }
}
