package com.yandex.browser.tabs.nativeui;

import com.yandex.browser.lib.tab.params.group.TabGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 6 of the merged DataCleaner lambda: each new list of all groups (the mandatory ones
 * included) becomes the swipe map's group set, as the list without a group controller does.
 */
public final class SwipeTabMapGroupsCallback implements Function1<List<TabGroup>, Unit> {
    private final SwipeTabMap map;

    public SwipeTabMapGroupsCallback(SwipeTabMap map) {
        this.map = map;
    }

    @Override
    public Unit invoke(List<TabGroup> groups) {
        ArrayList ids = new ArrayList(groups.size());
        for (TabGroup group : groups) {
            ids.add(group.getId());
        }
        map.setTabGroupIds(ids);
        return Unit.INSTANCE;
    }
}
