/*
 * Clears a tab group's home data and appends it to the dynamic ordering.
 */
package com.yandex.browser.session.session2.db

import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.session.group.TabGroupIndex

internal suspend fun removeHomeDataInTransaction(database: SessionDatabase, id: TabGroupId) {
    database.group().removeTabGroupHome(id)
    // A null maximum yields index 1; a maximum of 4 yields 5.
    database.group().insertGroupDynamicIndex(TabGroupIndex(
        id,
        (database.group().groupMaxDynamicIndex() ?: 0) + 1
    ))
}
