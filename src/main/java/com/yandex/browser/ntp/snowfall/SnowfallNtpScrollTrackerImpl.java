/*
 * Forwards each add and remove call to the injected ObservableDelegate, which stores the
 * SnowfallScrollObserver registrations; this tracker keeps no observer list of its own.
 */
package com.yandex.browser.ntp.snowfall;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;

public final class SnowfallNtpScrollTrackerImpl implements Observable<SnowfallScrollObserver> {

    /**
     * The caller's delegate instance is kept by reference, so any other holder of it sees the same
     * registrations.
     */
    public final ObservableDelegate<SnowfallScrollObserver> observable;

    public SnowfallNtpScrollTrackerImpl(ObservableDelegate<SnowfallScrollObserver> observable) {
        this.observable = observable;
    }

    @Override
    public void addObserver(SnowfallScrollObserver observer) {
        observable.addObserver(observer);
    }

    @Override
    public void removeObserver(SnowfallScrollObserver observer) {
        observable.removeObserver(observer);
    }
}
