/*
 * Listens to the tab model and calls the observable's notifyChanges through _access$notifyChanges
 * after each event that can change how many tabs a group holds: session restore, tab opened,
 * closed or restored, and a move between groups. None of the event's tabs, group ids or indices is
 * passed on, so the observable's observers learn only that something changed.
 */
package com.yandex.browser.tabs.group;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.TabModelObserver;
import com.yandex.browser.tabs.navigation.restoretabs.RestoreTabInfo;

import java.util.List;

import yads.TabCloseReason;

/**
 * Tells the observable's observers of every change in the number of tabs of a group.
 */
public final class TabGroupTabNavigationObservableImpl$TabObserver extends TabModelObserver {
    public final TabGroupTabNavigationObservableImpl observable;

    public TabGroupTabNavigationObservableImpl$TabObserver(TabGroupTabNavigationObservableImpl observable) {
        this.observable = observable;
    }

    /**
     * The restored tab list is taken but not read, so one notification stands for the whole list.
     */
    @Override
    public final void onSessionRestored(List tabs) {
        TabGroupTabNavigationObservableImpl._access$notifyChanges(observable);
    }

    @Override
    public final void onTabClosed(BaseTabController tab, TabCloseReason tabCloseReason) {
        TabGroupTabNavigationObservableImpl._access$notifyChanges(observable);
    }

    /**
     * A move changes the counts of both fromGroupId and toGroupId, yet it sends a single
     * notification that names neither group.
     */
    @Override
    public final void onTabMovedToGroup(BaseTabController tab, TabGroupId fromGroupId, TabGroupId toGroupId, int fromIndex, int toIndex) {
        TabGroupTabNavigationObservableImpl._access$notifyChanges(observable);
    }

    @Override
    public final void onTabOpened(BaseTabController tab, LoadUriParams loadUriParams, boolean isActive) {
        TabGroupTabNavigationObservableImpl._access$notifyChanges(observable);
    }

    @Override
    public final void onTabRestored(RestoreTabInfo restoreTabInfo) {
        TabGroupTabNavigationObservableImpl._access$notifyChanges(observable);
    }
}
