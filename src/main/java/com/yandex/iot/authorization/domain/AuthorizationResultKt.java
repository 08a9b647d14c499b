/*
 * Holds a shared constant that wraps Unit in the left side of an Either whose other side is typed
 * as AuthorizationException.
 */
package com.yandex.iot.authorization.domain;

import com.galraro.cookies.concept.Either$Left;
import com.yandex.iot.interfaces.auth.AuthorizationException;

import kotlin.Unit;

public abstract class AuthorizationResultKt {

    public static final Either$Left<Object, AuthorizationException> SimpleAuthorizationSuccessResult = new Either$Left<>(Unit.INSTANCE);
}
