/*
 * Builder type that only inherits the property getters.
 */
package com.yandex.passport.api;

public interface PassportBindPhoneProperties$Builder extends PassportBindPhoneProperties {
}
