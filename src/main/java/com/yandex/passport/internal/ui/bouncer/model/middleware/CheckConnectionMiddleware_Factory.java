package com.yandex.passport.internal.ui.bouncer.model.middleware;

import dagger.internal.Factory;

/**
 * Builds a new CheckConnectionMiddleware on every call (was ScreenEventNotifier_Factory kind 29,
 * which its default branch served).
 */
public final class CheckConnectionMiddleware_Factory implements Factory {
    @Override
    public Object get() {
        return new CheckConnectionMiddleware();
    }
}
