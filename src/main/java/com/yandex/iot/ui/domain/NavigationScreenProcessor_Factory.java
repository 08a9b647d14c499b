package com.yandex.iot.ui.domain;

import dagger.internal.Factory;

/**
 * Builds a new NavigationScreenProcessor on every call (was ScreenEventNotifier_Factory kind 16).
 */
public final class NavigationScreenProcessor_Factory implements Factory {
    @Override
    public Object get() {
        return new NavigationScreenProcessor();
    }
}
