/*
 * A sealed set of change events for synced tabs and tab groups, so a when over SyncEvent must
 * cover every case. Tab events carry the SpaceInfo of the group they happen inside, while
 * TabChangedGroup, TabGuidChanged, TabGroupDeleted and TabGroupMoved name tabs and groups only by
 * UUID. The Many variants bundle several tabs of one group into a single event.
 */
package com.yandex.browser.lib.tab.sync

import java.util.UUID

import org.chromium.yandex.shared_space.SpaceInfo
import org.chromium.yandex.shared_space.SpaceTabInfo

sealed interface SyncEvent {
    data class TabCreated(val inside: SpaceInfo, val tabInfo: SpaceTabInfo): SyncEvent
    data class ManyTabsCreated(val inside: SpaceInfo, val tabInfos: List<SpaceTabInfo>): SyncEvent
    data class TabUpdated(val inside: SpaceInfo, val tabInfo: SpaceTabInfo): SyncEvent
    data class TabDeleted(val inside: SpaceInfo, val tabSyncId: UUID): SyncEvent
    data class ManyTabsDeleted(val inside: SpaceInfo, val tabSyncIds: List<UUID>): SyncEvent
    data class TabChangedGroup(
        val tabId: UUID, val fromGroupSyncId: UUID, val toGroupSyncId: UUID
    ): SyncEvent
    data class TabGroupCreated(val info: SpaceInfo): SyncEvent
    data class TabGroupUpdated(val info: SpaceInfo): SyncEvent
    data class TabGuidChanged(val oldTabSyncId: UUID, val newTabSyncId: UUID): SyncEvent
    data class TabGroupDeleted(val groupSyncId: UUID): SyncEvent
    /**
     * toPos is a plain Int, and no range is checked here.
     */
    data class TabGroupMoved(val groupSyncId: UUID, val toPos: Int): SyncEvent
    data class TabGroupConvertedToLocal(
        val oldSyncGuid: UUID,
        val newInfo: SpaceInfo,
        val syncTabIdMap: HashMap<UUID, UUID>
    ): SyncEvent
    data class TabGroupConvertedToCloud(val spaceInfo: SpaceInfo): SyncEvent
}
