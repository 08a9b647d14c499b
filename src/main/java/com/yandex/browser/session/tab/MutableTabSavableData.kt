/*
 * Holds one tab's saved fields. Java callers read them through the TabSavableData getters or
 * through the id()-style names set by JvmName. Instances are built either from the data used to
 * create a tab or from an update, so both paths produce the same shape. Fields are read-only, so
 * any change means building a new instance.
 */
package com.yandex.browser.session.tab

import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.session.api.tab.TabCreationData
import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.api.tab.TabUpdateData
import java.util.UUID

data class MutableTabSavableData(
    @get:JvmName("id") val id: UUID,
    @get:JvmName("timeCreated") val timeCreated: Long,
    @get:JvmName("applicationId") val applicationId: String?,
    @get:JvmName("parentId") val parentId: UUID?,
    @get:JvmName("state") val state: TabState?,
    @get:JvmName("groupId") val groupId: TabGroupId,
    @get:JvmName("folderId") val folderId: UUID?,
    @get:JvmName("syncId") val syncId: UUID
) : TabSavableData {
    // The Java interface declares getters, which Kotlin properties cannot override.
    override fun getId(): UUID = id
    override fun getTimeCreated(): Long = timeCreated
    override fun getApplicationId(): String? = applicationId
    override fun getParentId(): UUID? = parentId
    override fun getState(): TabState? = state
    override fun getGroupId(): TabGroupId = groupId
    override fun getFolderId(): UUID? = folderId
    override fun getSyncId(): UUID = syncId

    /**
     * Takes only the parent's id, so a tab without a parent gets a null parentId; the state is the
     * initial one.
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
     * Keeps identity, placement and parent from the current data and replaces only the state and
     * the sync id.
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
