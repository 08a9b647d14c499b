/*
 * Commits tabsFacade's chromium id generator, then moves the tabs from firstId through lastId to
 * after afterTabId.
 */
package com.yandex.browser.session.session2.db

import java.util.UUID

suspend fun SessionDatabaseFacade.moveTabsAfterTransaction(
    database: SessionDatabase,
    tabsFacade: SessionDatabaseFacade,
    firstId: UUID,
    lastId: UUID,
    afterTabId: UUID,
    commitId: Boolean
) {
    tabsFacade.chromiumIdGenerator.commit()
    moveTabsInTransaction(database, firstId, lastId, afterTabId, commitId)
}
