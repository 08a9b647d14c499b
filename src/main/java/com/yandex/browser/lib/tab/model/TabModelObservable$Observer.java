/*
 * Callback contract for tab-model events: every method has an empty default body, so an
 * implementation overrides only the events it needs and silently ignores the rest.
 */
package com.yandex.browser.lib.tab.model;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.TabReplaceParams;

import yads.TabCloseReason;

/** Listener for {@link TabModelObservable} different actions */
public interface TabModelObservable$Observer {
    public default void onSessionRestored() {
    }

    public default void onTabActivated(BaseTabController controller) {
    }

    /**
     * Unlike the activation, opening, move, replace and state callbacks, this one takes
     * TabController instead of BaseTabController, as do onTabDestroyed and onTabRestored.
     */
    public default void onTabClosed(TabController controller, TabCloseReason reason) {
    }

    public default void onTabDestroyed(TabController controller) {
    }

    public default void onTabMovedToGroup(BaseTabController controller, TabGroupId groupId, TabGroupId otherGroupId, int index) {
    }

    public default void onTabOpened(BaseTabController controller, LoadUriParams params) {
    }

    /**
     * Receives both the replaced and the replacing controller along with the replace details; the
     * default ignores all three.
     */
    public default void onTabReplaced(BaseTabController controller, BaseTabController newController, TabReplaceParams details) {
    }

    public default void onTabRestored(TabController controller) {
    }

    public default void onTabStateUpdated(BaseTabController controller, TabState state, boolean flag) {
    }
}
