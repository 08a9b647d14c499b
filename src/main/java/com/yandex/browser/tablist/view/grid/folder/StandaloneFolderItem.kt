/*
 * Grid item for one folder: holds its tabs, folder id and first index, reports type 1, and tests
 * membership by tab id.
 */
package com.yandex.browser.tablist.view.grid.folder

import com.yandex.browser.tablist.view.grid.TabGridItem
import com.yandex.browser.tabs.tablist.TabHelper
import java.util.ArrayList
import java.util.UUID

class StandaloneFolderItem(
    val folderId: UUID,
    val firstIndex: Int,
    val tabs: ArrayList<TabHelper>
) : TabGridItem {

    override fun contains(helper: TabHelper?): Boolean {
        // Matches on mId, not on object identity.
        return tabs.any { it.mId == helper?.mId }
    }

    override fun getType(): Int {
        return 1
    }

    override fun getTabs(): List<TabHelper> {
        return tabs
    }
}
