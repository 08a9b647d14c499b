package com.yandex.browser.session.tab

import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.session.api.tab.TabCreationData
import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.api.tab.TabUpdateData
import java.util.UUID

/**
 * Snapshot of a tab's persisted fields, built either from creation data or from an update.
 */
data class MutableTabSavableData(
    override val id: UUID,
    override val timeCreated: Long,
    override val applicationId: String?,
    override val parentId: UUID?,
    override val state: TabState?,
    override val groupId: TabGroupId,
    override val folderId: UUID?,
    override val syncId: UUID
) : TabSavableData {

    /**
     * Keeps only the parent's id, not the parent object. The state comes from the initial state.
     */
    constructor(data: TabCreationData) : this(
        data.id,
        data.timeCreated,
        data.applicationId,
        data.parent?.id,
        data.initialState,
        data.groupId,
        data.folderId,
        data.syncId
    )

    /**
     * An update replaces only the state and the sync id. Every other field is carried over
     * unchanged from the current data.
     */
    constructor(data: TabUpdateData) : this(
        data.currentData.id,
        data.currentData.timeCreated,
        data.currentData.applicationId,
        data.currentData.parentId,
        data.newTabState,
        data.currentData.groupId,
        data.currentData.folderId,
        data.newSyncTabId
    )
}
