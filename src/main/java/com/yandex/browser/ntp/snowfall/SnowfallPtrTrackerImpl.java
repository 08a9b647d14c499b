/*
 * Forwards each add and remove call to the injected ObservableDelegate, which stores the
 * SnowfallPtrObserver registrations; this tracker keeps no observer list of its own.
 */
package com.yandex.browser.ntp.snowfall;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;

public final class SnowfallPtrTrackerImpl implements Observable<SnowfallPtrObserver> {

    /**
     * The caller's delegate instance is kept by reference, so any other holder of it sees the same
     * registrations.
     */
    public final ObservableDelegate<SnowfallPtrObserver> observableDelegate;

    public SnowfallPtrTrackerImpl(ObservableDelegate<SnowfallPtrObserver> observableDelegate) {
        this.observableDelegate = observableDelegate;
    }

    @Override
    public void addObserver(SnowfallPtrObserver observer) {
        observableDelegate.addObserver(observer);
    }

    @Override
    public void removeObserver(SnowfallPtrObserver observer) {
        observableDelegate.removeObserver(observer);
    }
}
