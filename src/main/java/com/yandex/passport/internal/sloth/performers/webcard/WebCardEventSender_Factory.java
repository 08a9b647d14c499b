package com.yandex.passport.internal.sloth.performers.webcard;

import dagger.internal.Factory;

/**
 * Builds a new WebCardEventSender on every call (was ScreenEventNotifier_Factory kind 27).
 */
public final class WebCardEventSender_Factory implements Factory {
    @Override
    public Object get() {
        return new WebCardEventSender();
    }
}
