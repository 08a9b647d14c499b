/*
 * Base class for listeners to tab model events; every callback does nothing by default, so a
 * subclass overrides only what it needs. The two batch callbacks are the exceptions: by default
 * they fan out to the matching single-tab callback in list order. A subclass that overrides only
 * the single-tab method therefore still sees batch events, while overriding the batch method
 * replaces the fan-out.
 */
package com.yandex.browser.tabs.navigation;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.navigation.restoretabs.RestoreTabInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;

import yads.TabCloseReason;

public abstract class TabModelObserver {
    public void onAfterTabClosed(BaseTabController tab, TabCloseReason tabCloseReason) {
    }

    public void onBeforeTabActivated(BaseTabController tab, SearchTabArgs searchTabArgs) {
    }

    public void onBeforeTabReplacement(BaseTabController oldTab, BaseTabController newTab, LoadUriParams loadUriParams) {
    }

    public void onBeforeTabsClosed() {
    }

    public void onBackgroundUpdate(TabBackgroundedReason tabBackgroundedReason) {
    }

    public void onForegroundUpdate() {
    }

    public void onManyTabControllersCreated(TabGroupId tabGroupId, ArrayList tabs) {
        // Calls onTabControllerCreated once per tab, in list order; tabGroupId is not passed on.
        int size = tabs.size();
        int i = 0;
        while (i < size) {
            Object obj = tabs.get(i);
            i++;
            onTabControllerCreated((BaseTabController) obj);
        }
    }

    public void onManyTabsOpened(TabGroupId tabGroupId, ArrayList openedTabs, BaseTabController activeTab) {
        // Each element is a Pair of a tab and its LoadUriParams. isActive is true only for the
        // entry whose tab is the same object as activeTab, compared by reference.
        int size = openedTabs.size();
        int i = 0;
        while (i < size) {
            Object obj = openedTabs.get(i);
            i++;
            Pair pair = (Pair) obj;
            onTabOpened((BaseTabController) pair.getFirst(), (LoadUriParams) pair.getSecond(), (BaseTabController) pair.getFirst() == activeTab);
        }
    }

    public void onSessionCleaned() {
    }

    public void onSessionRestored(List tabs) {
    }

    public void onTabActivated(BaseTabController tab, SearchTabArgs searchTabArgs) {
    }

    public void onTabAvoidedReplacement(BaseTabController oldTab, BaseTabController newTab, LoadUriParams loadUriParams) {
    }

    public void onTabClosed(BaseTabController tab, TabCloseReason tabCloseReason) {
    }

    public void onTabControllerCreated(BaseTabController tab) {
    }

    public void onTabDestroyed(BaseTabController tab, int i) {
    }

    public void onTabModelReady() {
    }

    public void onTabMoved(BaseTabController tab, int fromIndex, int toIndex) {
    }

    public void onTabMovedToGroup(BaseTabController tab, TabGroupId fromGroupId, TabGroupId toGroupId, int fromIndex, int toIndex) {
    }

    public void onTabOpened(BaseTabController tab, LoadUriParams loadUriParams, boolean isActive) {
    }

    public void onTabReplaced(BaseTabController oldTab, BaseTabController newTab, TabReplaceParams debugSettings) {
    }

    public void onTabReplacedInTabList(BaseTabController oldTab, BaseTabController newTab) {
    }

    public void onTabRestored(RestoreTabInfo restoreTabInfo) {
    }

    public void onTabStateUpdated(BaseTabController tab, TabState tabState, boolean flag) {
    }

    public void onTabsAdded(List tabs) {
    }

    public void onTabsClosed(List tabs, int i) {
    }

    public void onTabsDestroyed(List tabs, int i) {
    }

    public void onTabsFolderChanged(ArrayList tabs, UUID folderId) {
    }

    public void onTabsMoved(List tabs, int fromIndex, int toIndex) {
    }
}
