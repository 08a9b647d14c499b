/*
 * Forwards horizontal tab swipe gestures to the enclosing DateFormatter through its static
 * _access$prepareSwipe helper, passing the old and new active tabs. On action down it always
 * prepares the swipe. When the active tab changes mid-swipe it prepares again only under the state
 * check. That check casts the DateFormatter's mShortDateWithTimeFormat field to
 * TabSwipeGestureObservable, so the field must hold one, or a ClassCastException is thrown.
 */
package com.yandex.browser.lib.slidepanel.teaser.fake;

import com.yandex.alice.storage.DateFormatter;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.helpers.TabHorizontalSwipeGestureObserver;
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable;

public final class FakeTeaserViewController$SwipeObserver implements TabHorizontalSwipeGestureObserver {
    public final DateFormatter this$0;

    public FakeTeaserViewController$SwipeObserver(DateFormatter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onActionDown(TabController oldActiveTab, TabController newActiveTab) {
        DateFormatter._access$prepareSwipe(this.this$0, oldActiveTab, newActiveTab);
    }

    @Override
    public void onActiveTabChangedDuringSwipe(TabController oldActiveTab, TabController newActiveTab) {
        // Re-prepare the fake view only while the swipe observable is in state 1
        if (((TabSwipeGestureObservable) this.this$0.mShortDateWithTimeFormat).swipeState == 1) {
            DateFormatter._access$prepareSwipe(this.this$0, oldActiveTab, newActiveTab);
        }
    }
}
