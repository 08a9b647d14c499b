package com.yandex.browser.omnibar.bars.tool

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`

/** Told by ToolbarViewController each time a tab list screen is shown in the toolbar. */
interface TabListBarsListener {
    fun onTabListDisplayed(item: Int, query: String?, drawerCallbacks: `Yatagan$FeedSdkComponent$DoubleCheck`)
}
