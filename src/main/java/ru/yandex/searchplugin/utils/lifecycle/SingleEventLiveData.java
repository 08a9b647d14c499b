/*
 * Delivers each value set through setValue to at most one observer, and never delivers a value
 * that was set before that observer subscribed. Each caller's observer is wrapped in a lambda, and
 * the wrapper is what gets registered with the base class. A dispatch reaches the caller only if
 * that wrapper is the first to atomically clear the shared pending flag. A weak map remembers
 * which wrapper belongs to which caller observer, so removeObserver can unregister the wrapper.
 */
package ru.yandex.searchplugin.utils.lifecycle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * This LiveData only calls the observable if there's an explicit call to setValue().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    /**
     * Shared by every wrapper: setValue raises it, and the first wrapper to see it lowers it, so
     * other observers of the same value receive nothing.
     */
    public final AtomicBoolean mPending = new AtomicBoolean(false);
    /**
     * Keys are the wrappers registered with the base class, and values are identity hashes of the
     * caller observers; the weak keys let an entry disappear once nothing else holds its wrapper.
     */
    public final WeakHashMap<Observer<? super T>, Integer> mInnerObservers = new WeakHashMap<>(1);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        final Observer<T> mObserver = t -> {
            // Check and clear happen in one step, so any later dispatch that comes without a new
            // setValue finds the flag false and is dropped.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        };
        mInnerObservers.put(mObserver, System.identityHashCode(observer));
        super.observe(owner, mObserver);
    }

    @MainThread
    @Override
    public void observeForever(@NonNull final Observer<? super T> observer) {
        final Observer<T> mObserver = t -> {
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        };
        mInnerObservers.put(mObserver, System.identityHashCode(observer));
        super.observeForever(mObserver);
    }

    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // The caller holds only its own observer, so its wrapper is found by matching identity
        // hash; the first match is unregistered and the search stops.
        int key = System.identityHashCode(observer);
        for (Map.Entry<Observer<? super T>, Integer> entry : mInnerObservers.entrySet()) {
            if (entry.getValue() == key) {
                final Observer<? super T> o = entry.getKey();
                if (o != null) {
                    super.removeObserver(o);
                }
                return;
            }
        }
        // With no matching entry, the observer is passed to the base class unchanged, which covers
        // a wrapper being removed directly.
        super.removeObserver(observer);
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        // The flag must be raised before super.setValue dispatches, or the wrappers would see
        // false and drop this value.
        mPending.set(true);
        super.setValue(value);
    }
}
