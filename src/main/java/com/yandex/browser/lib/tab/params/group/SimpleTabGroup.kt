package com.yandex.browser.lib.tab.params.group

import com.yandex.browser.lib.tab.params.group.color.TabGroupColor

/**
 * A tab group without the sync UUID, version and type that SyncableTabGroup carries.
 */
data class SimpleTabGroup(
    override val id: TabGroupId,
    override val title: String,
    override val color: TabGroupColor,
    override val deviceId: String,
    override val deviceType: Int,
    override val homeInfo: TabGroupHomeInfo?
) : TabGroup
