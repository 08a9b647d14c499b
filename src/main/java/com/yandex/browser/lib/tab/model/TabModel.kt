/*
 * Default methods give a tab model queries across all tab storages, each keyed by a group id.
 * Every method casts this to TabModelAdapter, so an implementation that is not one fails with
 * ClassCastException. Lookups run lazily over sequences and stop at the first match.
 */
package com.yandex.browser.lib.tab.model

import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.tabs.navigation.TabModelAdapter

import java.util.ArrayList
import java.util.UUID

interface TabModel {
    /**
     * Все вкладки из всех хранилищ
     */
    fun allTabs(): Sequence<TabController> =
        ((this as TabModelAdapter).allGroupIdsWithTabLists() as List<TabGroupId>).asSequence()
            .flatMap(TabModelTabsSelector(this, 1))

    /**
     * Skips incognito groups. Unlike allTabs, it reads each group's tabs through the adapter's
     * allTabs rather than in selected-tab order.
     */
    fun allNonIncognitoTabs(): Sequence<TabController> =
        ((this as TabModelAdapter).allGroupIdsWithTabLists() as List<TabGroupId>).asSequence()
            .filter { !it.isIncognito() }
            .flatMap(TabModelTabsSelector(this, 0))

    fun tabCount(): Int {
        val adapter = this as TabModelAdapter
        return (adapter.allGroupIdsWithTabLists() as List<TabGroupId>).sumOf { adapter.tabCount(it) }
    }

    fun nonIncognitoTabCount(): Int {
        val adapter = this as TabModelAdapter
        return (adapter.allGroupIdsWithTabLists() as List<TabGroupId>).sumOf { if (it.isIncognito()) 0 else adapter.tabCount(it) }
    }

    /**
     * Gives the tab's position within its own group in selected-tab order, or -1 when the tab is
     * absent.
     */
    fun indexOf(tab: TabController): Int =
        (this as TabModelAdapter).allTabsSelectedTabOrder(tab.groupId).indexOf(tab)
    /**
     * @return true если в хранилище с заданным [groupId] нет вкладок
     */
    fun isGroupEmpty(groupId: TabGroupId): Boolean =
        (this as TabModelAdapter).tabCount(groupId) == 0
    /**
     * @return вкладка с заданным [id] из всех хранилищ
     */
    fun findTabById(id: UUID): TabController? =
        allTabs().firstOrNull { it.tabId == id }

    fun findTabBySyncId(id: UUID): TabController? =
        allTabs().firstOrNull { it.tabSyncId == id }

    /**
     * Searches only the given group, unlike the one-argument overload, which scans every group.
     */
    fun findTabById(id: TabGroupId, tabId: UUID): TabController? =
        ((this as TabModelAdapter).allTabsSelectedTabOrder(id) as Sequence<TabController>).firstOrNull { it.tabId == tabId }

    fun findTabBySyncId(id: TabGroupId, tabId: UUID): TabController? =
        ((this as TabModelAdapter).allTabsSelectedTabOrder(id) as Sequence<TabController>).firstOrNull { it.tabSyncId == tabId }

    /**
     * Receives lists of group ids when storages are added or removed.
     */
    interface TabListsObserver {
        fun onTabListsAdded(newGroupsIds: ArrayList<TabGroupId>)

        fun onTabListsRemoved(removedGroupsIds: ArrayList<TabGroupId>)
    }
}
