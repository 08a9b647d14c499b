package com.yandex.browser.session.session2.db

import java.util.UUID

internal suspend fun SessionDatabase.removeTabsBySyncIdsInTransaction(
    databaseFacade: SessionDatabaseFacade,
    syncIds: Collection<UUID>
) {
    databaseFacade.chromiumIdGenerator.commit()

    // Look the tabs up in chunks of at most 999 sync ids per query.
    val result = syncIds.chunked(999)
        .map { tab().getTabsBySyncIds(it) }
        .flatten()

    // syncIds.size is the requested count; result can be shorter when some ids match no tab.
    databaseFacade.removeTabsInTransaction(this, syncIds.size, result, null)
}
