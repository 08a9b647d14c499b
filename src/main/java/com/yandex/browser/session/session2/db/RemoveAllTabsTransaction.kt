/*
 * Commits the generator's ids, then deletes every tab; the second helper only unsets the active
 * tab.
 */
package com.yandex.browser.session.session2.db

suspend fun SessionDatabaseFacade.removeAllTabsTransaction(database: SessionDatabase) {
    chromiumIdGenerator.commit()
    database.tab().deleteAllSuspend()
}

suspend fun SessionDatabaseFacade.removeAllTabsActiveTab(database: SessionDatabase) {
    setActiveTab(database, null)
}
