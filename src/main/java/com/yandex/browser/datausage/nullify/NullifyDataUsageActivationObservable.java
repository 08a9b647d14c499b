package com.yandex.browser.datausage.nullify;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.datausage.DataUsageTracker$$ExternalSyntheticLambda1;

/**
 * Forwards registration to the delegate, but only for DataUsageTracker$$ExternalSyntheticLambda1
 * listeners.
 */
public final class NullifyDataUsageActivationObservable implements Observable {

    public final ObservableDelegate observableDelegate;

    public NullifyDataUsageActivationObservable(ObservableDelegate observableDelegate) {
        this.observableDelegate = observableDelegate;
    }

    @Override
    public final void addObserver(Object observer) {
        // Any other observer type throws ClassCastException here, so it is never added or removed.
        DataUsageTracker$$ExternalSyntheticLambda1 listener = (DataUsageTracker$$ExternalSyntheticLambda1) observer;
        observableDelegate.addObserver(listener);
    }

    @Override
    public final void removeObserver(Object observer) {
        DataUsageTracker$$ExternalSyntheticLambda1 listener = (DataUsageTracker$$ExternalSyntheticLambda1) observer;
        observableDelegate.removeObserver(listener);
    }
}
