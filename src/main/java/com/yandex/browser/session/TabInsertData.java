package com.yandex.browser.session;

import com.yandex.browser.lib.tab.state.TabState;

import java.util.UUID;

/**
 * One new tab's row for the session database: its id, creation time, application id and state,
 * with the parent, previous and next tabs it is linked to (each may be null).
 */
public final class TabInsertData {
    public final UUID id;
    public long timeCreated;
    public String applicationId;
    public UUID parent;
    public UUID prev;
    public UUID next;
    public TabState state;

    public TabInsertData(UUID id) {
        this.id = id;
    }
}
