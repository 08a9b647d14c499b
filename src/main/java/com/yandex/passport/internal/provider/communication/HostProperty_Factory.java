package com.yandex.passport.internal.provider.communication;

import dagger.internal.Factory;

/**
 * Builds a new HostProperty on every call (was ScreenEventNotifier_Factory kind 23).
 */
public final class HostProperty_Factory implements Factory {
    @Override
    public Object get() {
        return new HostProperty();
    }
}
