package com.yandex.passport.api;

/**
 * Marker interface with no members, implemented by PassportSetCurrentAccountBuilder.
 */
public interface PassportSetCurrentAccountProperties {
}
