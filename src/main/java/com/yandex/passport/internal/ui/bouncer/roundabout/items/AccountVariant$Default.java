package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class AccountVariant$Default implements AccountVariant {
    /**
     * Stateless, so one shared INSTANCE is used and compared by identity.
     */
    public static final AccountVariant$Default INSTANCE = new AccountVariant$Default();
}
