/*
 * Single shared initial-state instance. It inherits equals from Object, so a comparison matches
 * only the same reference.
 */
package com.yandex.pay.base.core.repositories.user;

public final class PersonalizationTokenRepository$State$Initial implements PersonalizationTokenRepository$State {
    public static final PersonalizationTokenRepository$State$Initial INSTANCE = new PersonalizationTokenRepository$State$Initial();
}
