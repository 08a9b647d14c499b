/*
 * Sends a sessionness event to observers taken from a provider. The provider is asked on every
 * call, so the observers notified are whatever it returns at that moment.
 */
package com.yandex.browser.sessionness;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

import java.util.Iterator;

public final class SessionnessObservable {
    public final Yatagan$PilotServiceComponent$ProviderImpl observers;

    public SessionnessObservable(Yatagan$PilotServiceComponent$ProviderImpl observers) {
        this.observers = observers;
    }

    public final void onSessionness() {
        Iterator<SessionnessObserver> it = ((Iterable<SessionnessObserver>) this.observers.get()).iterator();
        while (it.hasNext()) {
            // Observers are called synchronously in iteration order; an exception from one stops
            // the rest from being called.
            it.next().onSessionness();
        }
    }
}
