/*
 * Forwards add and remove calls to the delegate, which holds the actual observer set. This class
 * keeps no observer state of its own.
 */
package com.yandex.browser.flexntp.actions;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.searchapp.flexntp.FlexNtpPullToRefreshObserver;

/**
 * A thin Observable over observableDelegate that accepts only FlexNtpSwipeRefreshLayoutController
 * pull-to-refresh observers.
 */
public final class OnPullToRefreshObservable implements Observable {
    public final ObservableDelegate observableDelegate;

    public OnPullToRefreshObservable(ObservableDelegate observableDelegate) {
        this.observableDelegate = observableDelegate;
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        // A non-matching object throws ClassCastException here, before the delegate is touched.
        FlexNtpPullToRefreshObserver observer = (FlexNtpPullToRefreshObserver) obj;
        this.observableDelegate.addObserver(observer);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        // Removal applies the same cast, so a wrong type fails instead of being ignored.
        FlexNtpPullToRefreshObserver observer = (FlexNtpPullToRefreshObserver) obj;
        this.observableDelegate.removeObserver(observer);
    }
}
