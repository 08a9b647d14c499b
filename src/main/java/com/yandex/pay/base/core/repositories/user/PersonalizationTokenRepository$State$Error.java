/*
 * Single shared error-state instance. It inherits equals from Object, so two values match only
 * when they are the same reference.
 */
package com.yandex.pay.base.core.repositories.user;

public final class PersonalizationTokenRepository$State$Error implements PersonalizationTokenRepository$State {
    public static final PersonalizationTokenRepository$State$Error INSTANCE = new PersonalizationTokenRepository$State$Error();
}
