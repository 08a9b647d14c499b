// Stand-in for the browser engine's ObservableSupplierImpl (its native library is not available).
package org.chromium.base.supplier;

import android.os.Handler;
import android.os.Looper;

import org.chromium.base.Callback;
import org.chromium.base.ObserverList;

/** Holds a value and tells each observer of a new one, posted to the main thread. */
public class ObservableSupplierImpl<T> {
    public T mObject;
    public final ObserverList<Callback<T>> mObservers = new ObserverList<>();

    public ObservableSupplierImpl() {
    }

    public ObservableSupplierImpl(int p0) {
    }

    public T get() {
        return mObject;
    }

    public void set(T object) {
        if (object == mObject) return;
        mObject = object;
        Handler handler = new Handler(Looper.getMainLooper());
        for (Callback<T> observer : mObservers) {
            // Dropped when a newer value came meanwhile or the observer was removed.
            handler.post(() -> {
                if (mObject == object && mObservers.hasObserver(observer)) observer.onResult(object);
            });
        }
    }

    /** Adds the observer and returns the current value. */
    public T addObserver(Callback<T> observer) {
        mObservers.addObserver(observer);
        return mObject;
    }

    public void removeObserver(Callback<T> observer) {
        mObservers.removeObserver(observer);
    }
}
