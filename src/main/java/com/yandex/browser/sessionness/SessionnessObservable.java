/*
 * Forwards each onSessionness call to every observer in a lazily provided collection.
 */
package com.yandex.browser.sessionness;

import com.yandex.yatagan.Lazy;

import java.util.Iterator;

public final class SessionnessObservable {
    public final Lazy observers;

    public SessionnessObservable(Lazy observers) {
        this.observers = observers;
    }

    public final void onSessionness() {
        // get() runs on each dispatch, and it must yield an Iterable of SessionnessObserver.
        Iterator<SessionnessObserver> it = ((Iterable<SessionnessObserver>) this.observers.get()).iterator();
        while (it.hasNext()) {
            it.next().onSessionness();
        }
    }
}
