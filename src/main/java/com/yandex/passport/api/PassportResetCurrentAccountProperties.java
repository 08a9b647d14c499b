/*
 * Interface with no methods, implemented by PassportResetCurrentAccountBuilder.
 */
package com.yandex.passport.api;

public interface PassportResetCurrentAccountProperties {
}
