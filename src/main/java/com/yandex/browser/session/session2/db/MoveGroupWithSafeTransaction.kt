package com.yandex.browser.session.session2.db

import androidx.room.util.DBUtilApp

import com.yandex.browser.lib.tab.params.group.TabGroupId

internal suspend fun moveGroupWithSafeTransaction(
    database: SessionDatabase,
    groupId: TabGroupId,
    toPosition: Int
) {
    // The group is looked up only for the assertion check; moveGroup runs whether or not it was
    // found.
    val entity = database.group().getGroupEntityByHandle(groupId)

    // Builds the message for a missing group; the result is not used.
    if (!DBUtilApp.assertsAreIgnored() && entity == null) {
        groupId.toString()
    }

    database.group().moveGroup(groupId, toPosition)
}
