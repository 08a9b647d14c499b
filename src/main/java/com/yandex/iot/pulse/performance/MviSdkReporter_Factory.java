package com.yandex.iot.pulse.performance;

import dagger.internal.Factory;

/**
 * Builds a new MviSdkReporter on every call (was ScreenEventNotifier_Factory kind 12).
 */
public final class MviSdkReporter_Factory implements Factory {
    @Override
    public Object get() {
        return new MviSdkReporter();
    }
}
