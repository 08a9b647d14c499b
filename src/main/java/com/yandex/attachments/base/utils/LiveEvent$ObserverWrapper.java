/*
 * Wraps a LiveData observer so that a change reaches it only while the pending flag is set; each
 * delivery clears the flag, so one arming yields at most one forwarded value.
 */
package com.yandex.attachments.base.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

public final class LiveEvent$ObserverWrapper implements Observer {

    @NonNull
    public final Observer observer;

    /**
     * Starts false, so nothing is forwarded until a caller arms it.
     */
    public boolean pending = false;

    public LiveEvent$ObserverWrapper(@NonNull Observer observer) {
        this.observer = observer;
    }

    @Override
    public void onChanged(Object o) {
        if (pending) {
            pending = false;
            observer.onChanged(o);
        }
    }
}
