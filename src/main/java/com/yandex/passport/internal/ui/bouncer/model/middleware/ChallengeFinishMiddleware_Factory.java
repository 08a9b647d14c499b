package com.yandex.passport.internal.ui.bouncer.model.middleware;

import dagger.internal.Factory;

/**
 * Builds a new ChallengeFinishMiddleware on every call (was ScreenEventNotifier_Factory kind 28).
 */
public final class ChallengeFinishMiddleware_Factory implements Factory {
    @Override
    public Object get() {
        return new ChallengeFinishMiddleware();
    }
}
