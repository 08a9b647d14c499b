package com.yandex.passport.api;

public final class PassportLogoutResult$Cancelled implements PassportLogoutResult {
    /**
     * This outcome has no state and no equals override, so compare against INSTANCE.
     */
    public static final PassportLogoutResult$Cancelled INSTANCE = new PassportLogoutResult$Cancelled();
}
