/*
 * Holds horizontal-swipe observers together with an integer swipe state. isTabSwipeInProgress
 * reports progress only for states 2 and 3.
 */
package com.yandex.browser.lib.tab.helpers;

import com.yandex.browser.base.utils.Observable;

import org.chromium.base.ObserverList;

public final class TabSwipeGestureObservable implements Observable {
    public final ObserverList observerList = new ObserverList();
    /**
     * Defaults to 0, which isTabSwipeInProgress treats as not in progress.
     */
    public int swipeState;

    public final void addObserver(TabHorizontalSwipeGestureObserver tabHorizontalSwipeGestureObserver) {
        this.observerList.addObserver(tabHorizontalSwipeGestureObserver);
    }

    public final boolean isTabSwipeInProgress() {
        int i = this.swipeState;
        // Half-open range [2, 4): states 0, 1 and 4 or above return false, and states 2 and 3
        // return true.
        if (i < 2 || i >= 4) {
            return false;
        }
        return true;
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        // Any object that is not a TabHorizontalSwipeGestureObserver causes a ClassCastException
        // here.
        TabHorizontalSwipeGestureObserver tabHorizontalSwipeGestureObserver = (TabHorizontalSwipeGestureObserver) obj;
        this.observerList.removeObserver(tabHorizontalSwipeGestureObserver);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        addObserver((TabHorizontalSwipeGestureObserver) obj);
    }
}
