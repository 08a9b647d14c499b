/*
 * Empty marker type that the token state variants Initial, Error and Data implement.
 */
package com.yandex.pay.base.core.repositories.user;

public interface PersonalizationTokenRepository$State {
}
