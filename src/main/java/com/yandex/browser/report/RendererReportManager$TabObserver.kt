package com.yandex.browser.report

import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.navigation.TabReplaceParams

/**
 * The tab model observer of [RendererReportManager], moved out of UniRenderTabObserver (kind 22).
 */
class `RendererReportManager$TabObserver`(private val owner: RendererReportManager) : TabModelObserver() {
    override fun onTabControllerCreated(tab: BaseTabController) {
        val sessionnessTab = tab.chromiumTab
        if (sessionnessTab != null) {
            val owner = owner as RendererReportManager
            val tabObserverList = owner.mObserverMap
            // The containsKey check keeps one observer per Chromium tab when this callback
            // repeats. Only newly seen tabs are marked unloaded.
            if (!tabObserverList.containsKey(sessionnessTab)) {
                tabObserverList[sessionnessTab] = `RendererReportManager$Observer`(owner, tab, sessionnessTab)
                owner.mUnloadedTabs.add(sessionnessTab)
            }
        }
    }

    override fun onTabReplaced(oldTab: BaseTabController, newTab: BaseTabController, settings: TabReplaceParams) {
        val owner = owner as RendererReportManager
        val tabObserverList = owner.mObserverMap
        val newSessionnessTab = newTab.chromiumTab
        if (newSessionnessTab != null) {
            // Any observer already mapped to this Chromium tab is destroyed before the new
            // one is stored, so one tab never holds two. Unlike creation, the tab is not
            // added to mUnloadedTabs here.
            val prevObserver = tabObserverList.remove(newSessionnessTab) as `RendererReportManager$Observer`?
            prevObserver?.destroy()
            tabObserverList[newSessionnessTab] = `RendererReportManager$Observer`(owner, newTab, newSessionnessTab)
        }
    }
}
