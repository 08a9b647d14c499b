package com.yandex.passport.api;

/**
 * This outcome has no state and no equals override, so compare against INSTANCE.
 */
public final class PassportLogoutResult$LoggedOut implements PassportLogoutResult {
    public static final PassportLogoutResult$LoggedOut INSTANCE = new PassportLogoutResult$LoggedOut();
}
