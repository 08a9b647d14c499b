/*
 * Represents a grid entry for a folder of tabs, reporting type 1 and matching a tab when any tab
 * in its list has the same mId.
 */
package com.yandex.browser.tablist.view.grid

import com.yandex.browser.tabs.tablist.TabHelper
import java.util.UUID

class TabGridFolderItem(
    @JvmField val tabs: ArrayList<TabHelper>,
    @JvmField val folderId: UUID
) : TabGridItem {

    override fun getType(): Int = 1

    override fun getTabs(): List<TabHelper> = tabs

    override fun contains(tab: TabHelper?): Boolean {
        if (tabs.isNotEmpty()) {
            for (tabHelper in tabs) {
                if (tabHelper.mId == tab?.mId) {
                    return true
                }
            }
        }
        return false
    }
}
