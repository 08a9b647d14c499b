/*
 * Holds, in final fields set once at construction, a raw map named tabsByGroup and the active
 * tab's saved data.
 */
package com.yandex.browser.session.api.session2;

import com.yandex.browser.session.api.tab.TabSavableData;

import java.util.Map;

public final class TabSessionDataSnapshot {
    public final TabSavableData activeTab;

    public final Map tabsByGroup;

    public TabSessionDataSnapshot(Map map, TabSavableData tabSavableData) {
        this.tabsByGroup = map;
        this.activeTab = tabSavableData;
    }
}
