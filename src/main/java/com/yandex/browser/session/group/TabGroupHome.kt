/*
 * Ties a home record to a group id, with pinned spaces stored as a single string.
 */
package com.yandex.browser.session.group

import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.session.api.group.HomeSavableData

data class TabGroupHome (
    val groupId: TabGroupId,

    val deviceId: String,
    val deviceName: String,
    val deviceType: Int,

    val pinnedSpaces: String,

    val windowNumber: Int
) {
    /**
     * Joins the pinned spaces with ";", so ["a","b"] becomes "a;b" and an empty list becomes an
     * empty string.
     */
    constructor(groupId: TabGroupId, data: HomeSavableData) : this(
        groupId, data.deviceId, data.deviceName, data.deviceType, data.pinnedSpaces.joinToString(";"), data.windowNumber
    )
}
