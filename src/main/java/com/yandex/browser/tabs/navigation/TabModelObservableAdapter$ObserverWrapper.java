package com.yandex.browser.tabs.navigation;

import com.yandex.browser.lib.tab.model.TabModelObservable$Observer;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.SearchTabArgs;

import java.util.List;

import yads.TabCloseReason;

/**
 * Hands the tab model events on to one TabModelObservable observer.
 */
public final class TabModelObservableAdapter$ObserverWrapper extends TabModelObserver {
    public final TabModelObservable$Observer observer;

    public TabModelObservableAdapter$ObserverWrapper(TabModelObservable$Observer observer) {
        this.observer = observer;
    }

    @Override
    public final void onSessionRestored(List tabs) {
        observer.onSessionRestored();
    }

    @Override
    public final void onTabActivated(BaseTabController tab, SearchTabArgs searchTabArgs) {
        observer.onTabActivated(tab);
    }

    @Override
    public final void onTabClosed(BaseTabController tab, TabCloseReason reason) {
        observer.onTabClosed(tab, reason);
    }

    @Override
    public final void onTabDestroyed(BaseTabController tab, int i) {
        observer.onTabDestroyed(tab);
    }

    @Override
    public final void onTabMovedToGroup(BaseTabController tab, TabGroupId fromGroupId, TabGroupId toGroupId, int fromIndex, int toIndex) {
        observer.onTabMovedToGroup(tab, fromGroupId, toGroupId, toIndex);
    }

    @Override
    public final void onTabOpened(BaseTabController tab, LoadUriParams loadUriParams, boolean isActive) {
        observer.onTabOpened(tab, loadUriParams);
    }

    @Override
    public final void onTabReplaced(BaseTabController oldTab, BaseTabController newTab, TabReplaceParams params) {
        observer.onTabReplaced(oldTab, newTab, params);
    }

    @Override
    public final void onTabStateUpdated(BaseTabController tab, TabState tabState, boolean flag) {
        observer.onTabStateUpdated(tab, tabState, flag);
    }
}
