package com.yandex.browser.lib.slidepanel.omnibar

import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.helpers.TabHorizontalSwipeGestureObserver
import com.yandex.browser.tabs.BaseTabController

/**
 * Sees a tab swipe as its start, with the tab that becomes active while swiping, and its end,
 * with the tab that is active once the swipe is over.
 */
abstract class SwipeGestureObserver : TabHorizontalSwipeGestureObserver {

    abstract fun onStartSwiping(newActiveTab: BaseTabController?, isHorizontalSwipe: Boolean)

    abstract fun onSwipeComplete(tab: BaseTabController?)

    override fun onActiveTabChangedDuringSwipe(tabController: TabController?, tabController2: TabController?) {
        onStartSwiping(tabController2 as BaseTabController?, true)
    }

    override fun onSwipeDeactivated(i: Int, z: Boolean, tabController: TabController?) {
        onSwipeComplete(tabController as BaseTabController?)
    }
}
