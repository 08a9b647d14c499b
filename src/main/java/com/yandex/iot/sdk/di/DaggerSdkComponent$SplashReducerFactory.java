package com.yandex.iot.sdk.di;

import com.yandex.images.EmptyImageCache;

import dagger.internal.Factory;

/**
 * Builds a new splash-screen reducer on every call (was ScreenEventNotifier_Factory kind 15).
 */
public final class DaggerSdkComponent$SplashReducerFactory implements Factory {
    @Override
    public Object get() {
        return new DaggerSdkComponent$SplashReducer(new EmptyImageCache(25));
    }
}
