/*
 * A flat tab group record with nullable color, nullable syncUuidH and syncUuidL fields, and sync
 * version, device and type.
 */
package com.yandex.browser.session.group

import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.params.group.color.TabGroupColor

data class TabGroupEntity(
    val id: TabGroupId,

    val title: String,

    val color: TabGroupColor?,

    val syncUuidH: Long?,

    val syncUuidL: Long?,

    val syncVersion: Long,

    val deviceId: String,

    val deviceType: Int,

    val type: Int
)
