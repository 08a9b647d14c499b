/*
 * Makes a tab active and, if given the old tab's id and state, saves that state to the tab that
 * was active before.
 */
package com.yandex.browser.session.session2.db

import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.session.tab.db.TabSessionEntity
import java.util.UUID

internal suspend fun SessionDatabase.setActiveTabInTransaction(
    databaseFacade: SessionDatabaseFacade,
    newActiveTabId: UUID,
    oldActiveTabId: UUID?,
    updateOldActiveTabState: TabState?
) {
    databaseFacade.chromiumIdGenerator.commit()

    val tabRecord = tab().tabById(newActiveTabId)
    if (tabRecord == null) {
        // With assertions disabled, an unknown id just returns without touching any tab record.
        assert(false) { "Tab with id $newActiveTabId is not exists" }
        return
    }
    // Read before setActiveTab replaces the active record, and fetched only when both optional
    // arguments are non-null.
    val activeTabRecord =
        if (oldActiveTabId == null || updateOldActiveTabState == null) null else tab().activeTab()
    databaseFacade.setActiveTab(this, TabSessionEntity(newActiveTabId))
    // getAndIncrement gives each activation a new order, for example 7 and then 8.
    val accessOrder = databaseFacade.nextAccessOrder.getAndIncrement()
    tab().updateTabAccessOrder(newActiveTabId, accessOrder)
    activeTabRecord?.let { activeTab ->
        if (activeTab.activeTabId == oldActiveTabId) {
            // The !! holds because activeTabRecord is non-null only when updateOldActiveTabState
            // is.
            tab().updateTabData(activeTab.activeTabId, updateOldActiveTabState!!)
        } else {
            assert(false) {
                """Error while trying to store old active tab ($oldActiveTabId)
                |data, when current active tab is ${activeTab.activeTabId}"""
                    .trimMargin()
            }
        }
    }
}
