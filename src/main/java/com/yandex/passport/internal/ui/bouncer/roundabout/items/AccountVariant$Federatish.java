package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class AccountVariant$Federatish implements AccountVariant {
    /**
     * Stateless, so one shared INSTANCE is used and compared by identity.
     */
    public static final AccountVariant$Federatish INSTANCE = new AccountVariant$Federatish();
}
