package com.yandex.browser.fullscreen

import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [FullscreenController], moved out of UniRenderTabObserver (kind 7).
 */
class `FullscreenController$TabModelObserver`(private val owner: FullscreenController) : TabModelObserver() {
    override fun onTabControllerCreated(tab: BaseTabController) {
        // Tabs without a Chromium tab get no fullscreen observer.
        val tabController = tab.chromiumTab ?: return
        val owner = owner as FullscreenController
        tabController.addObserver(owner.mTabObserver)
    }
}
