/*
 * Takes a fresh value from the facade's nextAccessOrder counter for the currently active tab, then
 * writes each listed tab's new sync id and state, keyed by its current id.
 */
package com.yandex.browser.session.session2.db

import com.yandex.browser.session.api.tab.TabUpdateData

internal suspend fun SessionDatabaseFacade.updateAllTabsTransaction(
    database: SessionDatabase,
    tabs: List<TabUpdateData>
) {
    chromiumIdGenerator.commit()

    // The previously active tab gets a fresh access order before the tabs are rewritten
    val currentActiveTab = database.tab().activeTab()
    if (currentActiveTab != null) {
        val newOrder = nextAccessOrder.getAndIncrement()
        database.tab().updateTabAccessOrder(currentActiveTab.activeTabId, newOrder)
    }

    // An empty list still bumps the active tab's access order and makes no other writes.
    for (data in tabs) {
        database.tab().updateTabOrderWithChromiumId(data.currentData.id, data.newSyncTabId)
        database.tab().updateTabData(data.currentData.id, data.newTabState)
    }
}
