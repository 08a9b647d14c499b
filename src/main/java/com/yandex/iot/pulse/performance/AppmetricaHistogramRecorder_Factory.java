package com.yandex.iot.pulse.performance;

import dagger.internal.Factory;

/**
 * Builds a new AppmetricaHistogramRecorder on every call (was ScreenEventNotifier_Factory kind 11).
 */
public final class AppmetricaHistogramRecorder_Factory implements Factory {
    @Override
    public Object get() {
        return new AppmetricaHistogramRecorder();
    }
}
