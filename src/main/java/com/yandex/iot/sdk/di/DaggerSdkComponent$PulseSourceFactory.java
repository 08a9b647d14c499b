package com.yandex.iot.sdk.di;

import dagger.internal.Factory;

/**
 * The pulse recorder's source value: always a boxed 0L (was ScreenEventNotifier_Factory kind 14).
 */
public final class DaggerSdkComponent$PulseSourceFactory implements Factory {
    @Override
    public Object get() {
        return 0L;
    }
}
