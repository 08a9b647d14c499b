/*
 * Calls facade.insertGroup once for each group, in the collection's iteration order, against the
 * given database; an empty collection does nothing.
 */
package com.yandex.browser.session.session2.db

import com.yandex.browser.session.api.group.TabGroupSavableData

internal class InsertSavableTabGroupsBlock(
    private val database: SessionDatabase,
    private val groups: Collection<TabGroupSavableData>,
    private val facade: SessionDatabaseFacade
) {

    suspend operator fun invoke() {
        for (entity in groups) {
            facade.insertGroup(database, entity)
        }
    }
}
