/*
 * Maps a group id to its tabs for use as a flatMap selector. compareBy 0 uses the adapter's
 * allTabs, and any other value uses its selected-tab order.
 */
package com.yandex.browser.lib.tab.model

import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.tabs.navigation.TabModelAdapter

internal class TabModelTabsSelector(
    private val model: TabModel,
    val compareBy: Int
) : (TabGroupId) -> Sequence<TabController> {
    override fun invoke(time: TabGroupId): Sequence<TabController> {
        // The unchecked cast assumes the adapter's sequences hold TabController items.
        @Suppress("UNCHECKED_CAST")
        return when (compareBy) {
            0 -> (model as TabModelAdapter).allTabs(time)
            else -> (model as TabModelAdapter).allTabsSelectedTabOrder(time)
        } as Sequence<TabController>
    }
}
