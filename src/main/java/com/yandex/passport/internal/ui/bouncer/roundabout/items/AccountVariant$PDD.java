package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class AccountVariant$PDD implements AccountVariant {
    /**
     * Stateless, so one shared INSTANCE is used and compared by identity.
     */
    public static final AccountVariant$PDD INSTANCE = new AccountVariant$PDD();
}
