/*
 * Wraps one tab as a grid entry of type 2, matching by equal mId.
 */
package com.yandex.browser.tablist.view.grid

import com.yandex.browser.tabs.tablist.TabHelper

class TabGridTabItem(@JvmField val tab: TabHelper) : TabGridItem {

    override fun getType(): Int = 2

    override fun getTabs(): List<TabHelper> = listOf(tab)

    override fun contains(tab: TabHelper?): Boolean = this.tab.mId == tab?.mId

}
