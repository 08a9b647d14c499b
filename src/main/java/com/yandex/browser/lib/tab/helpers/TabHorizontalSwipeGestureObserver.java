/*
 * Callbacks for the stages of a horizontal tab swipe: the initial touch, activation, a change of
 * active tab mid-swipe, and deactivation. All are no-ops by default.
 */
package com.yandex.browser.lib.tab.helpers;

import com.yandex.browser.lib.tab.TabController;

public interface TabHorizontalSwipeGestureObserver {
    default void onActionDown(TabController tabController, TabController tabController2) {
    }

    default void onActiveTabChangedDuringSwipe(
            TabController tabController, TabController tabController2) {
    }

    default void onBeforeSwipeActivated() {
    }

    /**
     * Deactivation has a before variant and a plain variant, and both take the same parameters.
     */
    default void onBeforeSwipeDeactivated(
            int i, boolean z, TabController tabController) {
    }

    default void onSwipeActivated(
            int i, boolean z) {
    }

    default void onSwipeDeactivated(
            int i, boolean z, TabController tabController) {
    }
}
