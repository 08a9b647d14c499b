/*
 * Rebuilds the dynamic indexes of the tab groups: groups whose sync UUID appears in the list get
 * that list position, and the remaining groups follow in the order getTabGroups returns them.
 */
package com.yandex.browser.session.session2.db

import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.session.group.TabGroupIndex

import java.util.HashSet
import java.util.UUID

suspend fun orderTabGroupsTransaction(
    database: SessionDatabase,
    orderedSyncUuids: List<UUID>
) {
    val existingGroups = database.group().getTabGroups()
    // Old indexes are cleared before any insert, so stale positions don't carry over.
    database.group().deleteDynamicIndexes()
    val orderedGroupIds = HashSet<TabGroupId>()

    for ((index, syncUuid) in orderedSyncUuids.withIndex()) {
        val existingGroup = existingGroups.find {
            it.group.syncUuidH == syncUuid.mostSignificantBits &&
                    it.group.syncUuidL == syncUuid.leastSignificantBits
        }
        // A UUID with no matching group is skipped and leaves a gap; for example, [a, x, b] with x
        // unknown gives a=0 and b=2.
        val groupId = existingGroup?.group?.id ?: continue
        database.group().insertGroupDynamicIndex(TabGroupIndex(groupId, index))
        orderedGroupIds += groupId
    }

    // Groups missing from the ordered list are placed after the ordered ones.
    var startIndex = orderedSyncUuids.size
    for (existingGroup in existingGroups) {
        if (orderedGroupIds.contains(existingGroup.group.id)) {
            continue
        }

        database.group().insertGroupDynamicIndex(TabGroupIndex(existingGroup.group.id, startIndex))
        startIndex++
    }
}
