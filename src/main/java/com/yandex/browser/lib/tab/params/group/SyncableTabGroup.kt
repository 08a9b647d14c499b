/*
 * Tab group record with the same six TabGroup fields as SimpleTabGroup plus a sync UUID, a sync
 * version and a type; every TabGroup accessor just returns the matching constructor value.
 */
package com.yandex.browser.lib.tab.params.group

import com.yandex.browser.lib.tab.params.group.color.TabGroupColor

import java.util.UUID

data class SyncableTabGroup(
    @get:JvmName("id") val id: TabGroupId,
    @get:JvmName("title") val title: String,
    @get:JvmName("color") val color: TabGroupColor,
    @get:JvmName("deviceId") val deviceId: String,
    @get:JvmName("deviceType") val deviceType: Int,
    @get:JvmName("homeInfo") val homeInfo: TabGroupHomeInfo?,
    val syncUuid: UUID,
    val syncVersion: Long,
    val type: Int
) : TabGroup {
    /**
     * As in SimpleTabGroup, JvmName on the properties keeps their getters from colliding with
     * these getX overrides; syncUuid, syncVersion and type keep their default Kotlin getters.
     */
    override fun getId(): TabGroupId = id
    override fun getTitle(): String = title
    override fun getColor(): TabGroupColor = color
    override fun getDeviceId(): String = deviceId
    override fun getDeviceType(): Int = deviceType
    override fun getHomeInfo(): TabGroupHomeInfo? = homeInfo
}
