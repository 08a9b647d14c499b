/*
 * Exposes an ObservableDelegate through the Observable interface for pull-to-refresh listeners.
 * Adding and removing pass each observer straight to the delegate after casting it to the
 * swipe-refresh controller's lambda type. Any other observer type throws ClassCastException before
 * the delegate is touched.
 */
package com.yandex.browser.flexntp.actions;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.searchapp.flexntp.FlexNtpSwipeRefreshLayoutController$$ExternalSyntheticLambda0;

public final class OnPullToRefreshObservable implements Observable {
    public final ObservableDelegate observableDelegate;

    public OnPullToRefreshObservable(ObservableDelegate observableDelegate) {
        this.observableDelegate = observableDelegate;
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        FlexNtpSwipeRefreshLayoutController$$ExternalSyntheticLambda0 observer = (FlexNtpSwipeRefreshLayoutController$$ExternalSyntheticLambda0) obj;
        this.observableDelegate.addObserver(observer);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        FlexNtpSwipeRefreshLayoutController$$ExternalSyntheticLambda0 observer = (FlexNtpSwipeRefreshLayoutController$$ExternalSyntheticLambda0) obj;
        this.observableDelegate.removeObserver(observer);
    }
}
