package com.yandex.browser.inside

import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [InsideWebsiteTabHelper], moved out of UniRenderTabObserver (kind 9).
 */
class `InsideWebsiteTabHelper$TabObserver`(private val owner: InsideWebsiteTabHelper) : TabModelObserver() {
    override fun onTabOpened(tab: BaseTabController, uriParams: LoadUriParams?, openedByUser: Boolean) {
        val owner = owner as InsideWebsiteTabHelper
        val openedChromiumTab = tab.chromiumTab
        // Reference equality: only the Chromium tab this helper is bound to updates the
        // sources.
        if (owner.mTab === openedChromiumTab) {
            owner.mCurrentSource = uriParams?.mSource
            owner.mLastKnownSource = null
        }
    }
}
