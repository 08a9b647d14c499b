package com.yandex.iot.sdk.di;

import com.yandex.images.EmptyImageCache;
import com.yandex.iot.js.JsParsers;

import dagger.internal.Factory;

/**
 * Builds a new splash-screen reducer on every call (was ScreenEventNotifier_Factory kind 15).
 */
public final class DaggerSdkComponent$SplashReducerFactory implements Factory {
    @Override
    public Object get() {
        return new JsParsers(new EmptyImageCache(25), 26);
    }
}
