/*
 * Both helpers commit the outer facade's ID generator, then move a tab after another through
 * facade.moveTabInTransaction; the only difference is the final Boolean passed.
 */
package com.yandex.browser.session.session2.db

import java.util.UUID

internal suspend fun moveTabAfterTransaction(
	outer: SessionDatabaseFacade,
	facade: SessionDatabaseFacade,
	database: SessionDatabase,
	tabId: UUID,
	afterTabId: UUID
) {
	// The commit runs before the move, so it stands even if the move throws.
	outer.chromiumIdGenerator.commit()

	facade.moveTabInTransaction(database, tabId, afterTabId, false)
}

internal suspend fun moveTabAfterTransactionWithAccessOrder(
	outer: SessionDatabaseFacade,
	facade: SessionDatabaseFacade,
	database: SessionDatabase,
	tabId: UUID,
	afterTabId: UUID
) {
	outer.chromiumIdGenerator.commit()

	facade.moveTabInTransaction(database, tabId, afterTabId, true)
}
