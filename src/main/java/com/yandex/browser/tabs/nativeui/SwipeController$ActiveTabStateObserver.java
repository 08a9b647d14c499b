/*
 * Resets the swipe gesture observable's state to 0 when the active tab is hidden, so
 * SwipeController's observers see no swipe phase left behind.
 */
package com.yandex.browser.tabs.nativeui;

import com.yandex.browser.lib.tab.helpers.ActiveTabObserver;

public final class SwipeController$ActiveTabStateObserver implements ActiveTabObserver {
    public final SwipeController this$0;

    public SwipeController$ActiveTabStateObserver(SwipeController swipeController) {
        this.this$0 = swipeController;
    }

    @Override // com.yandex.browser.lib.tab.helpers.ActiveTabObserver
    public final void onHidden() {
        this.this$0.mTabSwipeGestureObservable.swipeState = 0;
    }
}
