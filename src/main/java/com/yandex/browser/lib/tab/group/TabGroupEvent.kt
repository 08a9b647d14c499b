/*
 * Defines the sealed set of tab-group events: group-level additions, updates, deletions and
 * conversions carry the group itself, and tab-level openings, closings, moves and state changes
 * are keyed by the tab's sync UUID.
 */
package com.yandex.browser.lib.tab.group

import com.yandex.browser.lib.tab.params.group.SyncableTabGroup
import com.yandex.browser.lib.tab.params.group.TabGroup
import org.chromium.chrome.browser.android.tab_serializer.TabSerializer
import java.util.UUID

sealed interface TabGroupEvent {
    data class OnTabOpened(
        val groupSyncId: UUID,
        val tabSyncId: UUID,
        val syncVersion: Long,
        val opaqueState: TabSerializer.OpaqueState
    ) : TabGroupEvent

    data class OnUpdated(val info: TabGroup, val needSync: Boolean) : TabGroupEvent
    /**
     * Only this event gives needSync a default of false; OnUpdated, OnDeleted and OnAdded require
     * callers to pass it.
     */
    data class OnConverted(val info: SyncableTabGroup, val type: Int, val needSync: Boolean = false) : TabGroupEvent
    data class OnDeleted(val info: TabGroup, val needSync: Boolean) : TabGroupEvent
    data class OnTabClosed(val tabSyncId: UUID) : TabGroupEvent
    data class OnTabMovedToGroup(val tabSyncId: UUID, val fromSpaceId: UUID, val toSpaceId: UUID) : TabGroupEvent
    /**
     * Unlike OnTabOpened, the opaque state may be null here.
     */
    data class OnTabStateUpdated(val tabSyncId: UUID, val syncVersion: Long, val opaqueState: TabSerializer.OpaqueState?) : TabGroupEvent
    data class OnAdded(val info: TabGroup, val needSync: Boolean) : TabGroupEvent
}
