package com.yandex.browser.session.session2.db

import com.yandex.browser.session.tab.`TabDataCollector$$ExternalSyntheticLambda1`
import com.yandex.browser.session.tab.db.TabEntity
import com.yandex.browser.session.tab.db.TabLinking
import com.yandex.messenger.websdk.internal.utils.`AutoClosing$$ExternalSyntheticLambda0`
import java.util.LinkedList
import java.util.UUID

/**
 * Rebuilds one tab group's next/previous links into a single list and collects the tabs whose
 * links must change (the merged AppLaunchInfo's kind 6, moved here).
 */
class TabChainsLinker(private val tabMap: Map<UUID, TabEntity>) {
    private val processedIds = LinkedHashSet<UUID>()

    @JvmField
    val changedTabs: List<TabLinking>

    // Links the given tabs into chains and keeps the tab links that need updating.
    init {
        // An empty map gives an empty list without building any chains.
        changedTabs = if (tabMap.isEmpty()) {
            emptyList<TabLinking>()
        } else {
            val chains = LinkedList<LinkedList<TabEntity>>()
            // Heads, tails and single tabs (those missing next or previous) start the first pass.
            val edgeTabs = tabMap.values.filter { !(it.next != null && it.previous != null) }
            for (tab in edgeTabs) {
                buildChain(tab)?.let(chains::add)
            }
            // One chain covering every tab means the links already form a single list, so its
            // differences are returned directly.
            if (chains.size == 1 && chains[0].size == tabMap.size) {
                calculateChangedTabs(chains.first)
            } else {
                // Tabs that no chain marked processed, such as cycles or tabs reached only by
                // one-sided links, start further chains.
                val processedTabsSet = processedIds
                val restTabs = tabMap.values.filter { !processedTabsSet.contains(it.id) }
                for (tab in restTabs) {
                    buildChain(tab)?.let(chains::add)
                }
                // Empty chains are dropped; the rest sort longest first (the two merged R8 adapter
                // classes that wrapped these functions are in no file, so plain lambdas adapt them).
                val isEmptyChain = `TabDataCollector$$ExternalSyntheticLambda1`(29)
                val chainOrder = `AutoClosing$$ExternalSyntheticLambda0`(5)
                chains.removeIf { isEmptyChain.invoke(it) as Boolean }
                chains.sortWith { first, second -> chainOrder.invoke(first, second) as Int }
                // Merging starts from the first chain after sorting. A chain whose first tab
                // equals the merged tail is appended, and one whose last tab equals the merged
                // head is prepended. mergedSet keeps the shared tab and any repeat from being
                // added twice. This is a single pass, so a chain that only fits after a later
                // chain is merged is handled by the loop below.
                val merged = chains.pollFirst()
                if (merged == null) {
                    emptyList<TabLinking>()
                } else {
                    val mergedSet = HashSet<TabEntity>(merged.size)
                    mergedSet.addAll(merged)
                    val iterator = chains.iterator()
                    while (iterator.hasNext()) {
                        val chain = iterator.next()
                        if (chain.first == merged.last) {
                            for (entity in chain) {
                                if (!mergedSet.contains(entity)) {
                                    merged.add(entity)
                                    mergedSet.add(entity)
                                }
                            }
                            iterator.remove()
                            continue
                        }
                        if (chain.last == merged.first) {
                            for (entity in chain.asReversed()) {
                                if (!mergedSet.contains(entity)) {
                                    merged.addFirst(entity)
                                    mergedSet.add(entity)
                                }
                            }
                            iterator.remove()
                        }
                    }
                    // Chains that touched neither end are appended in order, skipping tabs already
                    // present, so each tab appears at most once in the result.
                    for (chain in chains) {
                        for (entity in chain) {
                            if (!mergedSet.contains(entity)) {
                                merged.add(entity)
                                mergedSet.add(entity)
                            }
                        }
                    }
                    calculateChangedTabs(merged)
                }
            }
        }
    }

    /**
     * Walks next links forward, then previous links backward, from tab and returns the tabs in
     * order. Returns null when tab was already processed, so each starting tab yields at most one
     * chain per instance.
     */
    fun buildChain(tab: TabEntity): LinkedList<TabEntity>? {
        val tabs = tabMap
        val changedIds = processedIds
        // changedIds is shared across calls; the constructor reads it afterwards to find tabs that
        // no chain has reached yet.
        if (!changedIds.add(tab.id)) {
            return null
        }

        val mapIds = LinkedHashSet<UUID>()
        mapIds.add(tab.id)
        val chain = LinkedList<TabEntity>()
        chain.add(tab)

        // lookup tail
        var curTab: TabEntity = tab
        // The walk stops on a missing tab, on a tab already in this chain (a cycle), or on a tab
        // whose previous link points at another tab that links back to it, since that tab belongs
        // to the other chain. Example: A.next = B but B.previous = C and C.next = B, so the chain
        // ends at A.
        while (true) {
            val tailTabId = curTab.next ?: break
            val tailTab = tabs[tailTabId] ?: break
            val prevId = tailTab.previous
            val curTabId = tailTab.id
            if (mapIds.contains(curTabId)) {
                break
            }
            // Only tabs whose back link agrees are marked processed. A tab reached through a
            // one-sided link is still appended but stays unmarked, so the constructor may start
            // another chain from it.
            if (prevId == curTab.id) {
                changedIds.add(curTabId)
            } else if (
                prevId != null &&
                prevId != curTabId &&
                tabs[prevId]?.next == curTabId
            ) {
                break
            }
            chain.addLast(tailTab)
            mapIds.add(curTabId)
            curTab = tailTab
        }

        // lookup head
        curTab = tab
        // This mirrors the tail walk using previous links. The chain is returned as soon as a link
        // leads nowhere or is claimed by another tab.
        while (true) {
            val headTabId = curTab.previous ?: return chain
            val headTab = tabs[headTabId] ?: return chain
            val nextId = headTab.next
            val curTabId = headTab.id
            if (mapIds.contains(curTabId)) {
                break
            }
            if (nextId == curTab.id) {
                changedIds.add(curTabId)
            } else if (nextId != null && nextId != curTabId) {
                if (tabs[nextId]?.previous == curTabId) {
                    return chain
                }
            }
            chain.addFirst(headTab)
            mapIds.add(curTabId)
            curTab = headTab
        }
        return chain
    }

    private fun calculateChangedTabs(chain: LinkedList<TabEntity>): ArrayList<TabLinking> {
        val changedTabs = ArrayList<TabLinking>()
        var tabEntity: TabEntity?
        var prev: TabEntity? = null
        var num: TabEntity? = chain.poll()
        while (num != null) {
            tabEntity = chain.peek()
            if (num.previous != prev?.id || num.next != tabEntity?.id) {
                changedTabs.add(TabLinking(num.id, prev?.id, tabEntity?.id))
            }
            val following: TabEntity? = chain.poll()
            prev = num
            num = following
        }
        return changedTabs
    }
}
