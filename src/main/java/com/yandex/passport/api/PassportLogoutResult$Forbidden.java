package com.yandex.passport.api;

/**
 * This outcome has no state and no equals override, so compare against INSTANCE.
 */
public final class PassportLogoutResult$Forbidden implements PassportLogoutResult {
    public static final PassportLogoutResult$Forbidden INSTANCE = new PassportLogoutResult$Forbidden();
}
