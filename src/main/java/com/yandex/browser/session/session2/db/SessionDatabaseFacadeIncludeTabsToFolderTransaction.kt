/*
 * Moves the tabs from the first to the last given id so they follow afterTabId, then assigns them
 * a folder.
 */
package com.yandex.browser.session.session2.db

import java.util.UUID

@Suppress("NAME_SHADOWING")
internal suspend fun SessionDatabaseFacade.includeTabsToFolderTransaction(
    database: SessionDatabase,
    tabsIds: Collection<UUID>,
    afterTabId: UUID,
    folderId: UUID
) {
    chromiumIdGenerator.commit()

    val currentFirstTabId = tabsIds.first()
    val currentLastTabId = tabsIds.last()

    // Shadows the parameter so that the anchor tab afterTabId is also put into the folder.
    val tabsIds = arrayListOf<UUID>().apply {
        add(afterTabId)
        addAll(tabsIds)
    }

    moveTabsInTransaction(database, currentFirstTabId, currentLastTabId, afterTabId, false)
    updateFolderIdInTransaction(database, tabsIds, folderId)
}
