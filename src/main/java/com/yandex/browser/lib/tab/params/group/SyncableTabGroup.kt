/*
 * Holds one tab group's display data and sync metadata as an immutable value, serving TabGroup
 * through explicit getters.
 */
package com.yandex.browser.lib.tab.params.group

import com.yandex.browser.lib.tab.params.group.color.TabGroupColor

import java.util.UUID

/**
 * Equality covers all nine fields, so copies differing only in syncVersion compare unequal.
 */
data class SyncableTabGroup(
    @JvmField val id: TabGroupId,
    @JvmField val title: String,
    @JvmField val color: TabGroupColor,
    @JvmField val deviceId: String,
    @JvmField val deviceType: Int,
    @JvmField val homeInfo: TabGroupHomeInfo?,
    @JvmField val syncUuid: UUID,
    @JvmField val syncVersion: Long,
    @JvmField val type: Int
) : TabGroup {
    override fun getId(): TabGroupId = id
    override fun getTitle(): String = title
    override fun getColor(): TabGroupColor = color
    override fun getDeviceId(): String = deviceId
    override fun getDeviceType(): Int = deviceType
    override fun getHomeInfo(): TabGroupHomeInfo? = homeInfo
}
