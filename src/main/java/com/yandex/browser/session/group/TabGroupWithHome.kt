/*
 * Joins a stored tab group row with its optional home columns, read with the "home_" prefix, and
 * converts them into the savable group model. Missing values get defaults along the way.
 */
package com.yandex.browser.session.group

import androidx.room.Embedded
import com.yandex.browser.lib.tab.params.group.color.DefaultTabGroupColor
import com.yandex.browser.session.api.group.HomeSavableData
import com.yandex.browser.session.api.group.TabGroupSavableData
import java.util.UUID

internal class TabGroupWithHome(
    @Embedded
    val group: TabGroupEntity,
    @Embedded(prefix = "home_")
    val home: TabGroupHome?
) {
    fun savableData(): TabGroupSavableData = TabGroupSavableData(
        id = group.id,
        title = group.title,
        color = group.color ?: DefaultTabGroupColor.INSTANCE,
        deviceId = group.deviceId,
        deviceType = group.deviceType,
        syncUuid = if (group.syncUuidH != null && group.syncUuidL != null) {
            UUID(group.syncUuidH, group.syncUuidL)
        } else {
            null
        },
        syncVersion = group.syncVersion,
        home = home?.let {
            HomeSavableData(
                deviceId = it.deviceId,
                deviceName = it.deviceName,
                deviceType = it.deviceType,
                pinnedSpaces = it.pinnedSpaces.takeIf(String::isNotEmpty)?.split(";").orEmpty(),
                windowNumber = it.windowNumber,
            )
        },
        type = group.type,
    )
}
