/*
 * Single-tab update and removal helpers; each returns null when a needed row is missing and Unit
 * otherwise, so callers can tell the two outcomes apart.
 */
package com.yandex.browser.session.session2.db

import com.yandex.browser.session.api.tab.TabUpdateData
import java.util.UUID

internal suspend fun SessionDatabaseFacade.updateTabDataTransaction(
    database: SessionDatabase,
    data: TabUpdateData
): Unit? {
    chromiumIdGenerator.commit()

    database.tab().updateTabOrderWithChromiumId(data.currentData.id, data.newSyncTabId)
    database.tab().updateTabData(data.currentData.id, data.newTabState)

    // With no active tab this returns null, but the tab writes above have already run.
    val activeTabId = database.tab().activeTab()?.activeTabId ?: return null
    val newOrder = nextAccessOrder.getAndIncrement()
    database.tab().updateTabAccessOrder(activeTabId, newOrder)
    return Unit
}

internal suspend fun SessionDatabaseFacade.removeTabTransaction(
    database: SessionDatabase,
    uuid: UUID
): Unit? {
    chromiumIdGenerator.commit()

    val entity = database.tab().tabById(uuid)
    if (entity == null) {
        // Kotlin's assert only checks when JVM assertions are enabled; otherwise a missing tab
        // just yields null.
        assert(false) { uuid.toString() }
        return null
    }

    removeTabInTransaction(database, entity, null)
    return Unit
}
