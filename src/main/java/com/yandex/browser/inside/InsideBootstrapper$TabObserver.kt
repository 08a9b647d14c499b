package com.yandex.browser.inside

import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [InsideBootstrapper], moved out of UniRenderTabObserver (kind 8).
 */
class `InsideBootstrapper$TabObserver`(private val owner: InsideBootstrapper) : TabModelObserver() {
    override fun onTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        val owner = owner as InsideBootstrapper
        owner.dispatchTabActivated(newActiveTab)
    }

    override fun onTabControllerCreated(tab: BaseTabController) {
        val owner = owner as InsideBootstrapper
        owner.initTabController(tab)
    }
}
