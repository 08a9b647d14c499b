package com.yandex.browser.render

import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabModelObserver

/** Pushes each later tab selection to [view]; the tab manager listener covers cleared tabs. */
class UniRenderViewTabModelObserver(private val view: UniRenderView) : TabModelObserver() {
    override fun onTabActivated(tab: BaseTabController, searchTabArgs: SearchTabArgs?) {
        view.processTabState()
    }
}
