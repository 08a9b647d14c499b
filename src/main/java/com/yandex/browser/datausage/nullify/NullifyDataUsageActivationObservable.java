package com.yandex.browser.datausage.nullify;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;

/**
 * Forwards registration to the delegate, but only for {@link Observer} listeners.
 */
public final class NullifyDataUsageActivationObservable implements Observable {

    /** Whether nullify data usage reporting is turned on. */
    public enum ActiveState { ACTIVE, INACTIVE }

    /** Told when the activation state changes, e.g. when a new nullify id is stored. */
    public interface Observer {
        void activeStateChanged(ActiveState newState);
    }

    public final ObservableDelegate observableDelegate;

    public NullifyDataUsageActivationObservable(ObservableDelegate observableDelegate) {
        this.observableDelegate = observableDelegate;
    }

    @Override
    public final void addObserver(Object observer) {
        // Any other observer type throws ClassCastException here, so it is never added or removed.
        Observer listener = (Observer) observer;
        observableDelegate.addObserver(listener);
    }

    @Override
    public final void removeObserver(Object observer) {
        Observer listener = (Observer) observer;
        observableDelegate.removeObserver(listener);
    }
}
