/*
 * Performs the AuthorizeByDeviceCode method. It builds a Store$wireWith$1 block from the cast
 * method, this performer, null and 19, with the method first. It runs the block through
 * BlockingCatching.runBlockingCatchingFlat and returns that result. Through the performer, the
 * block can reach the device-code use case and the error mapper.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.passport.common.mvi.Store$wireWith$1;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByDeviceCodeUseCase;

public final class AuthorizeByDeviceCodePerformer implements MethodPerformer {
    public final AuthorizeByDeviceCodeUseCase authorizeByDeviceCodeUseCase;
    public final QrJsApiModule performerErrorMapper;

    public AuthorizeByDeviceCodePerformer(AuthorizeByDeviceCodeUseCase authorizeByDeviceCodeUseCase, QrJsApiModule authorizeErrorMapper) {
        this.authorizeByDeviceCodeUseCase = authorizeByDeviceCodeUseCase;
        this.performerErrorMapper = authorizeErrorMapper;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // A Method of another type throws ClassCastException here, outside the catching call.
        Method.AuthorizeByDeviceCode authorizeByDeviceCode = (Method.AuthorizeByDeviceCode) method;
        return BlockingCatching.runBlockingCatchingFlat(new Store$wireWith$1(authorizeByDeviceCode, this, null, 19));
    }
}
