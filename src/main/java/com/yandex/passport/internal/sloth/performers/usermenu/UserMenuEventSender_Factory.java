package com.yandex.passport.internal.sloth.performers.usermenu;

import dagger.internal.Factory;

/**
 * Builds a new UserMenuEventSender on every call (was ScreenEventNotifier_Factory kind 26).
 */
public final class UserMenuEventSender_Factory implements Factory {
    @Override
    public Object get() {
        return new UserMenuEventSender();
    }
}
