package com.yandex.browser.session.tab

import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.session.api.session2.TabSessionDataSnapshot
import com.yandex.browser.session.api.tab.TabOrders
import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.tab.db.TabEntity
import com.yandex.browser.session.tab.db.TabWithActivation
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/**
 * Builds the session snapshot from the tab rows read in one transaction: per group, the tabs in
 * their linked (previous/next) order and in access order, and the active tab. The shared access
 * order counter is moved past every stored order, so new orders never repeat one.
 */
class TabDataCollector(
    rows: List<TabWithActivation>,
    nextAccessOrder: AtomicLong,
    private val flags: DataFeatureFlags,
) {
    private val rowsById: Map<UUID, TabWithActivation> =
        rows.asSequence().map { `TabDataCollector$$ExternalSyntheticLambda1`(0).invoke(it) as Pair<UUID, TabWithActivation> }.toMap()

    val snapshot: TabSessionDataSnapshot

    init {
        val maxOrder = rows.mapNotNull { it.tab.accessOrder }.maxOrNull()
        if (maxOrder != null) nextAccessOrder.accumulateAndGet(maxOrder + 1) { a, b -> maxOf(a, b) }
        val tabsByGroup = LinkedHashMap<TabGroupId, TabOrders>()
        rows.groupBy { it.tab.groupId }.forEach { (groupId, groupRows) ->
            val collector = `TabDataCollector$TabOrdersCollector`()
            collectGroup(groupRows.map { it.tab }, collector)
            tabsByGroup[groupId] = TabOrders(collector.defaultOrder, collector.accessOrder.values)
        }
        snapshot = TabSessionDataSnapshot(tabsByGroup, rows.firstOrNull { it.isActive }?.let { toSavable(it.tab) })
    }

    private fun collectGroup(tabs: List<TabEntity>, collector: `TabDataCollector$TabOrdersCollector`) {
        // The chain starts at the tab with no previous link and follows next links; a link to a
        // tab outside the group, a loop or a second head leaves tabs unreached.
        val ids = tabs.mapTo(HashSet()) { it.id }
        val reached = LinkedHashSet<UUID>()
        var current = tabs.firstOrNull { it.previous == null }
        while (current != null && reached.add(current.id)) {
            current = current.next?.takeIf { it in ids }?.let { rowsById[it]?.tab }
        }
        val unreached = tabs.filter { it.id !in reached }
        if (unreached.isNotEmpty() && flags.throwOnBrokenTabLinking) {
            throw TabsLinkingException("Tabs are not linked in one chain", unreached)
        }
        if (flags.verifyFolderIntegrity) {
            val broken = tabs.filter { it.folderId != null && it.folderId !in ids }
            if (broken.isNotEmpty()) throw FolderValidationException("Tabs name a missing folder", broken)
        }
        // Unreached tabs follow the chain in their stored access order.
        val ordered = reached.map { rowsById.getValue(it).tab } + unreached.sortedBy { it.accessOrder ?: Long.MIN_VALUE }
        for (tab in ordered) {
            val data = toSavable(tab)
            collector.defaultOrder.add(data)
            collector.accessOrder[tab.accessOrder ?: Long.MIN_VALUE] = data
        }
    }

    private fun toSavable(tab: TabEntity): TabSavableData = MutableTabSavableData(
        tab.id, tab.timeCreated, tab.applicationId, tab.parent, tab.data, tab.groupId, tab.folderId, tab.syncId
    )
}
