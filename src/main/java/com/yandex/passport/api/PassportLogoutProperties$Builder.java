package com.yandex.passport.api;

/**
 * Declares no members of its own and inherits every logout property getter.
 */
public interface PassportLogoutProperties$Builder extends PassportLogoutProperties {
}
