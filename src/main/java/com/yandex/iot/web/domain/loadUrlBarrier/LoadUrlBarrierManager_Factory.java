package com.yandex.iot.web.domain.loadUrlBarrier;

import dagger.internal.Factory;

/**
 * Builds a new LoadUrlBarrierManager on every call (was ScreenEventNotifier_Factory kind 17).
 */
public final class LoadUrlBarrierManager_Factory implements Factory {
    @Override
    public Object get() {
        return new LoadUrlBarrierManager();
    }
}
