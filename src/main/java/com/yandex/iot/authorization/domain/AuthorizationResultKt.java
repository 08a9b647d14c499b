package com.yandex.iot.authorization.domain;

import com.galraro.cookies.concept.Either$Left;

import kotlin.Unit;

public abstract class AuthorizationResultKt {

    /**
     * A single shared success value holding Unit; it carries no per-call data.
     */
    public static final Either$Left SimpleAuthorizationSuccessResult = new Either$Left(Unit.INSTANCE);
}
