/*
 * An immutable description of a tab group for saving. The sync UUID and home can be null, and
 * equality compares every field.
 */
package com.yandex.browser.session.api.group

import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.params.group.color.TabGroupColor
import java.util.UUID

data class TabGroupSavableData(
    val id: TabGroupId,
    val title: String,
    val color: TabGroupColor,
    val deviceId: String,
    val deviceType: Int,
    val syncUuid: UUID?,
    val syncVersion: Long,
    val home: HomeSavableData?,
    val type: Int
)
