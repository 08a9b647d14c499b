/*
 * Inserts a tab into the doubly linked tab list stored in the database, before or after a target
 * tab or next to the last tab of its group. It then relinks the neighbours and either activates
 * the new tab or refreshes the current active tab's access order. Access orders come from a shared
 * counter, so later calls get larger values.
 */
package com.yandex.browser.session.session2.db

import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.tab.db.TabEntity
import com.yandex.browser.session.tab.db.TabSessionEntity
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

@Suppress("NAME_SHADOWING")
internal suspend fun SessionDatabaseFacade.insertTabTransaction(
    database: SessionDatabase,
    tab: TabSavableData,
    targetTabId: UUID?,
    before: Boolean,
    activate: Boolean
) {
    // Local copy of the facade's counter; each getAndIncrement below takes the next access order.
    val nextAccessOrder = nextAccessOrder
    chromiumIdGenerator.commit()

    val parentTabEntity = tab.parentId?.let { parentId -> database.tab().tabById(parentId) }

    assert(tab.parentId == null || parentTabEntity != null) {
        "Attempt to insert child with parent that doesn't exist. tab.uniqueId=${tab.id}, tab.parentId=${tab.parentId}."
    }

    // A missing target id, or a target that is not found, falls back to the group's last tab; in
    // an empty group both neighbour ids stay null.
    var destinationTabEntity = targetTabId?.let {
        database.tab().tabById(it)
    }
    if (destinationTabEntity != null) {
        assert(destinationTabEntity.groupId == tab.groupId) {
            "Attempt to insert tab to its parent's position, but they have different groups. " +
                    "tab.uniqueId=${tab.id}, tab.groupId=${tab.groupId}, parentTab.uniqueId=${parentTabEntity?.id}. parentTab.groupId=${destinationTabEntity.groupId}."
        }
    } else {
        destinationTabEntity = database.tab().getLastTabInGroup(tab.groupId)
    }

    val currentActiveTab = database.tab().activeTab()

    val insertionPointPreviousId: UUID?
    val insertionPointNextId: UUID?
    if (before) {
        insertionPointPreviousId = destinationTabEntity?.previous
        insertionPointNextId = destinationTabEntity?.id
    } else {
        insertionPointPreviousId = destinationTabEntity?.id
        insertionPointNextId = destinationTabEntity?.next
    }

    val insertedTab = TabEntity(
        id = tab.id,
        parent = parentTabEntity?.id,
        previous = insertionPointPreviousId,
        next = insertionPointNextId,
        timeCreated = tab.timeCreated,
        applicationId = tab.applicationId,
        accessOrder = nextAccessOrder.getAndIncrement(),
        data = tab.state,
        groupId = tab.groupId,
        folderId = tab.folderId,
        syncId = tab.syncId
    )

    database.tab().insert(insertedTab)

    // Links both neighbours back to the new tab; without this the list would skip it.
    insertedTab.previous?.let { previous ->
        database.tab().updateNextTabId(previous, insertedTab.id)
    }
    insertedTab.next?.let { next ->
        database.tab().updatePreviousTabId(next, insertedTab.id)
    }

    // When the new tab is not activated, the current active tab gets an access order newer than
    // the inserted tab's, so it stays the most recent.
    if (!activate) {
        currentActiveTab?.let {
            database.tab().updateTabAccessOrder(
                it.activeTabId,
                nextAccessOrder.getAndIncrement()
            )
        }
    } else {
        setActiveTab(database, TabSessionEntity(insertedTab.id))
    }
}
