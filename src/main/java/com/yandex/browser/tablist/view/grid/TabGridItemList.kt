package com.yandex.browser.tablist.view.grid

/**
 * The grid's items once neighbouring tabs of one folder are grouped, and for each tab of the list
 * the position of the item that holds it.
 */
class TabGridItemList(
    @JvmField val items: List<TabGridItem> = emptyList(),
    @JvmField val positions: List<Int> = emptyList()
)
