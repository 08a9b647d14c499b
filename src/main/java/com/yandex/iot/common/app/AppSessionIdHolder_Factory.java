package com.yandex.iot.common.app;

import dagger.internal.Factory;

/**
 * Builds a new AppSessionIdHolder on every call (was ScreenEventNotifier_Factory kind 6).
 */
public final class AppSessionIdHolder_Factory implements Factory {
    @Override
    public Object get() {
        return new AppSessionIdHolder();
    }
}
