/*
 * Declares a history of tab group items, each pairing a group id with an integer change source,
 * where Item compares, hashes and prints by both fields so equal pairs match in collections.
 */
package com.yandex.browser.lib.tab.impl.group.history

import com.yandex.browser.lib.tab.params.group.TabGroupId

interface ActiveTabGroupHistory {
    fun actualizeTabGroupIds(activeTabGroupIds: Set<TabGroupId>)

    fun add(item: Item)

    fun lastItem(): Item?

    fun rollbackBySource(): Item?

    fun getGroups(): Iterable<TabGroupId>?

    class Item(
        @JvmField val groupId: TabGroupId,
        @ChangeSource val source: Int
    ) {
        // Two items are equal only when both groupId and source match.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Item) return false

            if (groupId != other.groupId) return false
            if (source != other.source) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines both fields so that equal items hash alike; for example, a group hash of 2
            // and source 1 give 2*31+1 = 63.
            return groupId.hashCode() * 31 + source
        }

        override fun toString(): String {
            // Any source other than TAB_LIST or NTP prints as null.
            return "Item(" +
                    "groupId=$groupId, " +
                    "source=${
                        when (source) {
                            ChangeSource.TAB_LIST -> "TAB_LIST"
                            ChangeSource.NTP -> "NTP"
                            else -> null
                        }
                    }" +
                    ")"
        }
    }
}
