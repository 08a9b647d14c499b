package com.yandex.browser.subresource

import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [AdHideWithAntishockCounterController], moved out of UniRenderTabObserver (kind 29).
 */
class `AdHideWithAntishockCounterController$TabModelObserver`(private val owner: AdHideWithAntishockCounterController) : TabModelObserver() {
    override fun onTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        val newTabHelper = owner as AdHideWithAntishockCounterController
        newTabHelper.onTabActivated(newActiveTab)
    }
}
