package com.yandex.iot.connectivity.domain;

import dagger.internal.Factory;

/**
 * Builds a new CaptivePortalHttpClientImpl on every call (was ScreenEventNotifier_Factory kind 7).
 */
public final class CaptivePortalHttpClientImpl_Factory implements Factory {
    @Override
    public Object get() {
        return new CaptivePortalHttpClientImpl();
    }
}
