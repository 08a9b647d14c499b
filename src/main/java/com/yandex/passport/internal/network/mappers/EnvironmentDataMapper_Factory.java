package com.yandex.passport.internal.network.mappers;

import dagger.internal.Factory;

/**
 * Builds a new EnvironmentDataMapper on every call (was ScreenEventNotifier_Factory kind 22).
 */
public final class EnvironmentDataMapper_Factory implements Factory {
    @Override
    public Object get() {
        return new EnvironmentDataMapper();
    }
}
