package com.yandex.browser.lib.tab.impl.group;

import com.yandex.browser.lib.tab.params.group.TabGroupId;

/**
 * The active tab group as saved for the next cold start. homeWindowNumber is null for a group
 * that is no home group.
 */
public final class TabGroupColdStartState {
    public final TabGroupId id;
    public final String title;
    public final int deviceType;
    public final Integer homeWindowNumber;

    public TabGroupColdStartState(TabGroupId id, String title, int deviceType, Integer homeWindowNumber) {
        this.id = id;
        this.title = title;
        this.deviceType = deviceType;
        this.homeWindowNumber = homeWindowNumber;
    }
}
