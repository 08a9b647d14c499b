/*
 * Describes a closed tab or tab group that can be restored: a payload of one of three Data kinds,
 * plus the tab count, title, close parameters and a mutable source label that defaults to
 * "unknown". Callers handle the payload through visit, which passes it to the matching Visitor
 * method, so no caller needs to cast.
 */
package com.yandex.browser.tabs.navigation.restoretabs

import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.tabs.CloseTabParams
import java.util.UUID

data class RestoreTabInfo @JvmOverloads constructor(
    @JvmField val tabData: Data,
    @JvmField val tabsCount: Int,
    @JvmField val title: String,
    @JvmField val closeParams: CloseTabParams,
    @JvmField var source: String = "unknown",
) {
    /**
     * Dispatch relies on Data being sealed. These three branches cover every subtype, so a new
     * subtype needs both a branch here and a Visitor method.
     */
    fun visit(visitor: Data.Visitor) {
        when (tabData) {
            is Data.SingleTabData -> visitor.visitSingleTab(tabData)
            is Data.FolderData -> visitor.visitFolder(tabData)
            is Data.FolderUngroupData -> visitor.visitUngroupedFolder(tabData)
        }
    }

    sealed interface Data {
        val groupId: TabGroupId

        interface Visitor {
            fun visitSingleTab(singleTabData: SingleTabData)
            fun visitFolder(folderData: FolderData)
            fun visitUngroupedFolder(ungroupedFolderData: FolderUngroupData)
        }

        data class SingleTabData(
            @JvmField val tab: TabController,
            @JvmField val tabIndex: Int,
            @JvmField val wasActive: Boolean,
            @JvmField val method: Int,
        ) : Data {
            override val groupId: TabGroupId
                get() = tab.groupId
        }

        data class FolderData(
            @JvmField val tabs: ArrayList<out TabController>,
            @JvmField val firstIndex: Int,
            @JvmField val activeIndex: Int,
        ) : Data {
            /**
             * Computed once at construction. A negative activeIndex, such as -1, marks a folder in
             * which none of the tabs was active.
             */
            @JvmField
            val wasActive: Boolean = activeIndex >= 0
            /**
             * Reads the first tab, so an empty tabs list throws NoSuchElementException.
             */
            override val groupId: TabGroupId
                get() = tabs.first().groupId
        }

        data class FolderUngroupData(
            @JvmField val tabs: ArrayList<out TabController>,
            @JvmField val folderId: UUID,
        ) : Data {
            /**
             * As in FolderData, the first tab supplies the group, and an empty list throws.
             */
            override val groupId: TabGroupId
                get() = tabs.first().groupId
        }
    }
}
