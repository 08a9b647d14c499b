/*
 * Read-only view of a tab's saved data: ids for the tab, its parent, folder and sync, plus
 * application id, group, state and creation time.
 */
package com.yandex.browser.session.api.tab;

import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.TabState;

import java.util.UUID;

public interface TabSavableData {
    String getApplicationId();

    UUID getFolderId();

    TabGroupId getGroupId();

    UUID getId();

    UUID getParentId();

    TabState getState();

    UUID getSyncId();

    long getTimeCreated();
}
