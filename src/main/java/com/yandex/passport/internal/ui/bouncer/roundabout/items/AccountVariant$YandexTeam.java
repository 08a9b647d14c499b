package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class AccountVariant$YandexTeam implements AccountVariant {
    /**
     * Stateless, so one shared INSTANCE is used and compared by identity.
     */
    public static final AccountVariant$YandexTeam INSTANCE = new AccountVariant$YandexTeam();
}
