package com.yandex.browser.tabs.navigation

import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.tabs.BaseTabController

/**
 * The navigation calls one tab's delegate makes, bound to that tab as [controller].
 */
abstract class ControllerTabDelegate(@JvmField val controller: BaseTabController) {
    abstract fun activeTab(): BaseTabController?

    abstract fun allTabs(): List<BaseTabController?>

    abstract fun load(params: LoadUriParams): Boolean

    abstract fun closeAllTabsExcept(tabIndex: Int)

    abstract fun finishController(controller: BaseTabController?, source: Int)
}
