/*
 * Observable whose observers are kept in a Chromium ObserverList.
 */
package com.yandex.browser.dashboard;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.omnibar.bars.address.phone.sliding.SlidingMenuContentController$$ExternalSyntheticLambda0;

import org.chromium.base.ObserverList;

public final class DashboardSuggestStateDispatcher implements Observable {
    public final ObserverList observers = new ObserverList();

    @Override
    public final void addObserver(Object observer) {
        // Because of the cast, any observer other than
        // SlidingMenuContentController$$ExternalSyntheticLambda0 fails with ClassCastException, in
        // add and remove alike.
        this.observers.addObserver((SlidingMenuContentController$$ExternalSyntheticLambda0) observer);
    }

    @Override
    public final void removeObserver(Object observer) {
        this.observers.removeObserver((SlidingMenuContentController$$ExternalSyntheticLambda0) observer);
    }
}
