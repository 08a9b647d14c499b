/*
 * Predicate over history items that matches a reference item by group id when compareBy is 0, and
 * by source otherwise.
 */
package com.yandex.browser.lib.tab.impl.group.history

internal class TwoGroupsHistoryFilter(
    val item: ActiveTabGroupHistory.Item,
    val compareBy: Int
) : (ActiveTabGroupHistory.Item) -> Boolean {
    override fun invoke(other: ActiveTabGroupHistory.Item): Boolean {
        return when (compareBy) {
            0 -> other.groupId == item.groupId
            else -> other.source == item.source
        }
    }
}
