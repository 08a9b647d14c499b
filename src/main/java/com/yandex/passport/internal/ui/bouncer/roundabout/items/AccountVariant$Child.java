package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class AccountVariant$Child implements AccountVariant {
    /**
     * Stateless, so one shared INSTANCE is used and compared by identity.
     */
    public static final AccountVariant$Child INSTANCE = new AccountVariant$Child();
}
