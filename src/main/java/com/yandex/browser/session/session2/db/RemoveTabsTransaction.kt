/*
 * Commits the chromium id generator, loads tab info in batches, then removes the tabs through the
 * facade.
 */
package com.yandex.browser.session.session2.db

import java.util.UUID

internal suspend fun removeTabsWithinTransaction(database: SessionDatabase, inlineFacade: SessionDatabaseFacade, facade: SessionDatabaseFacade, tabIds: Collection<UUID>, newActiveTabId: UUID?) {
    inlineFacade.chromiumIdGenerator.commit()
    // Each query takes at most 999 ids, so 2500 ids take three queries (999, 999, 502).
    tabIds.chunked(999)
        .map { database.tab().tabsInfo(it) }
        .flatten()
        .run {
            facade.removeTabsInTransaction(
                database,
                tabIds.size,
                this,
                newActiveTabId
            )
        }
}
