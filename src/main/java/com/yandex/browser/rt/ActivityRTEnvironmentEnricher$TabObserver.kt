package com.yandex.browser.rt

import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.navigation.TabReplaceParams

/**
 * The tab model observer of [ActivityRTEnvironmentEnricher], moved out of UniRenderTabObserver (kind 25).
 */
class `ActivityRTEnvironmentEnricher$TabObserver`(private val owner: ActivityRTEnvironmentEnricher) : TabModelObserver() {
    override fun onTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        val owner = owner as ActivityRTEnvironmentEnricher
        owner.updateActiveTab(newActiveTab)
    }

    override fun onTabReplaced(oldTab: BaseTabController, newTab: BaseTabController, settings: TabReplaceParams) {
        val owner = owner as ActivityRTEnvironmentEnricher
        if (settings.isActive) {
            owner.updateActiveTab(newTab)
        }
    }
}
