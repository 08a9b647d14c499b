package com.yandex.browser.search

import com.yandex.browser.tabs.controls.resolveTabType
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.controls.`TabTypeController$TabType`
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.navigation.TabReplaceParams

/**
 * The tab model observer of [WebSearchSourceNullifier], moved out of UniRenderTabObserver (kind 26).
 */
class `WebSearchSourceNullifier$TabObserver`(private val owner: WebSearchSourceNullifier) : TabModelObserver() {
    override fun onTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        val owner = owner as WebSearchSourceNullifier
        if (resolveTabType(newActiveTab) == `TabTypeController$TabType`.SERP) {
            owner.webSearchSourceProvider.setSource(PredefinedWebSearchSource.OTHER)
        }
    }

    override fun onTabReplaced(oldTab: BaseTabController, newTab: BaseTabController, settings: TabReplaceParams) {
        val owner = owner as WebSearchSourceNullifier
        if (settings.isActive && resolveTabType(newTab) == `TabTypeController$TabType`.SERP) {
            owner.webSearchSourceProvider.setSource(PredefinedWebSearchSource.OTHER)
        }
    }
}
