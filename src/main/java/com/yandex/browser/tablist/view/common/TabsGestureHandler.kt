package com.yandex.browser.tablist.view.common

import com.yandex.browser.tablist.view.`TabsViewController$UserActionListener`
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.yatagan.Lazy

/**
 * The tab list's gesture handler: holds the user action and scroll state listeners, and turns
 * adapter positions into tab indices through the position transformer before reporting.
 */
class TabsGestureHandler(@JvmField val positionTransformer: Lazy<*>) {
    @JvmField var userActionListener: Any? = null
    @JvmField var scrollStateListener: Any? = null

    // A swiped tab is closed with the swipe direction, as the close button does with 0.
    fun onTabSwiped(direction: Int, position: Int, tab: TabHelper) {
        val listener = userActionListener as `TabsViewController$UserActionListener`? ?: return
        val transformer = positionTransformer.get() as `TabsGestureHandler$PositionTransformer`
        listener.onTabClosed(direction, transformer.convertPositionToTabIndex(position), tab)
    }
}
