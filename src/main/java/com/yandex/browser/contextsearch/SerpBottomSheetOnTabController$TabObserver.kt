package com.yandex.browser.contextsearch

import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetAccessor
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [SerpBottomSheetOnTabController], moved out of UniRenderTabObserver
 * (kind 5).
 */
class `SerpBottomSheetOnTabController$TabObserver`(private val owner: SerpBottomSheetOnTabController) : TabModelObserver() {
    override fun onBeforeTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        val owner = owner as SerpBottomSheetOnTabController
        // No new tab, or a tab without a Chromium tab, leaves the sheet untouched.
        if (newActiveTab == null) return
        val sheetTab = newActiveTab.chromiumTab ?: return
        if ((owner.bottomSheetAccessor.get() as BottomSheetAccessor).ownership?.owner == owner.chromiumTab) {
            val accessor = owner.bottomSheetAccessor.get() as BottomSheetAccessor
            // The sheet is revealed only when this controller's tab owns the bottom sheet
            // and the tab being activated is that same owner.
            if (sheetTab == accessor.ownership?.owner) {
                (accessor.accessor.get() as ContextSearchBottomSheetAccessor).revealIfHidden()
            }
        }
    }
}
