package com.yandex.alice.engine;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.yatagan.Lazy;

/**
 * The Alice engine's lifecycle: whether the engine is resumed, the listeners told of its pause,
 * resume and destroy, and the lazy lifecycle delegate the engine hands these steps on to.
 */
public final class AliceLifecycleImpl {
    public final Lazy delegate;

    public final ObserverList<AliceEngineLifecycleListener> listeners = new ObserverList<>();

    /** Set by the engine's onResume and cleared by its onPause. */
    public boolean isResumed;

    public AliceLifecycleImpl(Lazy delegate) {
        this.delegate = delegate;
    }

    public void addLifecycleListener(AliceEngineLifecycleListener listener) {
        listeners.addObserver(listener);
    }
}
