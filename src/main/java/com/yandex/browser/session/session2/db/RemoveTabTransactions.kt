/*
 * Each helper commits the chromium id generator, then delegates tab removal or moving to a facade.
 */
package com.yandex.browser.session.session2.db

import androidx.room.util.DBUtilApp
import java.util.UUID

internal suspend fun removeTabWithinTransaction(database: SessionDatabase, facade: SessionDatabaseFacade, tabId: UUID, facade2: SessionDatabaseFacade, newActiveTabId: UUID?) {
    facade.chromiumIdGenerator.commit()
    val entity = database.tab().tabById(tabId)
    // An unknown tab id returns without removing anything.
    if (entity == null) {
        DBUtilApp.assertsAreIgnored()
        return
    }
    facade2.removeTabInTransaction(database, entity, newActiveTabId)
}

internal suspend fun moveTabsThenUpdateFolder(database: SessionDatabase, inlineFacade: SessionDatabaseFacade, facade: SessionDatabaseFacade, tabIds: Collection<UUID>, folderId: UUID) {
    inlineFacade.chromiumIdGenerator.commit()
    // Only the first and last ids are passed, and an empty tabIds makes first() throw.
    facade.moveTabsInTransaction(
        database,
        tabIds.first(),
        tabIds.last(),
        folderId,
        false
    )
    // Runs after the move and sets the folder id of the listed tabs to null.
    facade.updateFolderIdInTransaction(database, tabIds, null)
}
