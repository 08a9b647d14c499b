package com.yandex.passport.api;

/**
 * Declares no members of its own and inherits every login property getter.
 */
public interface PassportLoginProperties$Builder extends PassportLoginProperties {
}
