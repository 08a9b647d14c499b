package com.yandex.browser.lib.tab.params.group

import com.yandex.browser.lib.tab.params.group.color.TabGroupColor

import java.util.UUID

/**
 * Adds sync identity, version and type to the common TabGroup fields.
 */
data class SyncableTabGroup(
    override val id: TabGroupId,
    override val title: String,
    override val color: TabGroupColor,
    override val deviceId: String,
    override val deviceType: Int,
    override val homeInfo: TabGroupHomeInfo?,
    val syncUuid: UUID,
    val syncVersion: Long,
    val type: Int
) : TabGroup
