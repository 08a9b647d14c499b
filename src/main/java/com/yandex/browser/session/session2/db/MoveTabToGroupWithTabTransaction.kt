/*
 * Moves a tab behind the group's last tab after committing the outer ID generator, then hands out
 * access-order values from the facade counter and may activate the tab.
 */
package com.yandex.browser.session.session2.db

import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.session.tab.db.TabSessionEntity

import java.util.UUID

internal suspend fun moveTabToGroupWithTabTransaction(
	outer: SessionDatabaseFacade,
	database: SessionDatabase,
	facade: SessionDatabaseFacade,
	toGroupId: TabGroupId,
	tabId: UUID,
	activate: Boolean,
	updateActiveTabAccessOrder: Boolean
) {

	val accessOrderAtomicLong = facade.nextAccessOrder

	outer.chromiumIdGenerator.commit()

	val afterTab = database.tab().getLastTabInGroup(toGroupId)

	// With an empty group, afterTab is null and null is passed as the anchor.
	facade.moveTabInTransaction(database, tabId, afterTab?.id, false)

	var oldActiveTabInGroup: UUID? = null

	if (!activate && updateActiveTabAccessOrder) {
		oldActiveTabInGroup = database.tab().getActiveTabIdInGroup(toGroupId)
	}

	// Example: a counter at 10 gives 10 here and 11 to the old active tab if one was found,
	// leaving 12.
	database.tab().updateTabInactiveGroup(toGroupId, accessOrderAtomicLong.getAndIncrement(), tabId)

	if (oldActiveTabInGroup != null) {
		database.tab().updateTabAccessOrder(oldActiveTabInGroup, accessOrderAtomicLong.getAndIncrement())
	}

	if (activate) {
		facade.setActiveTab(database, TabSessionEntity(tabId))
	}
}
