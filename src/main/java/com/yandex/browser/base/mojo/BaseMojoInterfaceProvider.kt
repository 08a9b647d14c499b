/*
 * Keeps an ordered history of active tab group items in a linked list, newest last, and answers
 * which groups were active and what to fall back to. Items are appended by add, pruned against the
 * live group set by actualizeTabGroupIds, and popped in same-source runs by rollbackBySource.
 */
package com.yandex.browser.base.mojo

import com.yandex.browser.lib.tab.impl.group.history.ActiveTabGroupHistory
import com.yandex.browser.lib.tab.params.group.TabGroupId
import java.util.LinkedList

class BaseMojoInterfaceProvider : ActiveTabGroupHistory {
    @JvmField
    val interfaces = LinkedList<ActiveTabGroupHistory.Item>()

    override fun actualizeTabGroupIds(ids: Set<TabGroupId>) {
        interfaces.removeIf { it.groupId !in ids }
    }

    override fun add(item: ActiveTabGroupHistory.Item) {
        val last = interfaces.peekLast()
        // A group's earlier entries are purged only when the source changes, so consecutive adds
        // from one source can leave repeats of a group in the list.
        if (last != null && last.source != item.source) {
            interfaces.removeAll { it.groupId == item.groupId }
        }
        if (last != item) {
            interfaces.addLast(item)
        }
    }

    override fun getGroups(): Iterable<TabGroupId>? {
        if (interfaces.isEmpty()) return null
        return interfaces.asSequence().map { it.groupId }.asIterable()
    }

    override fun lastItem(): ActiveTabGroupHistory.Item? = interfaces.peekLast()

    override fun rollbackBySource(): ActiveTabGroupHistory.Item? {
        val removed = interfaces.pollLast()
        if (removed != null) {
            val source = removed.source
            // Source 0 pops only the single last item; otherwise a run is popped, e.g. sources [1,
            // 2, 2] pop down to [1], and an emptied list yields null.
            if (source != 0) {
                // Drop all trailing items that came from the same source
                while ((interfaces.peekLast()?.source ?: 0) == source) {
                    interfaces.pollLast()
                }
            }
        }
        return interfaces.peekLast()
    }
}
