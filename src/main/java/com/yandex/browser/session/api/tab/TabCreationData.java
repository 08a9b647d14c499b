/*
 * Holds, in final fields, the inputs for creating a tab: ids, creation time, application id,
 * group, initial state and parent data.
 */
package com.yandex.browser.session.api.tab;

import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.TabState;

import java.util.UUID;

public final class TabCreationData {
    public final String applicationId;
    public final TabGroupId groupId;
    public final UUID id;
    public final TabState initialState;
    public final TabSavableData parent;
    public final UUID folderId;
    public final UUID syncId;
    public final long timeCreated;

    /**
     * All values are stored as given, with no checks or defaults; the trailing UUIDs are the
     * folder id, then the sync id.
     */
    public TabCreationData(UUID uuid, long j, String str, TabGroupId tabGroupId, TabState tabState, TabSavableData tabSavableData, UUID uuid2, UUID uuid3) {
        this.id = uuid;
        this.timeCreated = j;
        this.applicationId = str;
        this.groupId = tabGroupId;
        this.initialState = tabState;
        this.parent = tabSavableData;
        this.folderId = uuid2;
        this.syncId = uuid3;
    }
}
