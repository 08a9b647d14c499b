package com.yandex.browser.tabs

import com.yandex.browser.lib.tab.TabController

/**
 * Reaches the Chromium tab behind a tab controller. Only controllers built on a Chromium tab have
 * one; any other controller, or null, gives null.
 */
object ChromiumTabs {

    @JvmStatic
    fun getChromiumTabForController(tab: TabController?): ChromiumTab? =
        (tab as? BaseChromiumTabController)?.mChromiumTab

    /**
     * Like [getChromiumTabForController], but null while the tab's native side is not set up yet.
     */
    @JvmStatic
    fun getInitializedChromiumTab(tab: TabController?): ChromiumTab? =
        getChromiumTabForController(tab)?.takeIf { it.mIsInitialized }
}
