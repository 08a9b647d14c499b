package com.yandex.passport.api;

/**
 * Logout outcome marker, implemented by LoggedOut, Cancelled, Forbidden and FailedWithException.
 */
public interface PassportLogoutResult {
}
