/*
 * Performs the AuthorizeByCode method. It builds a Store$wireWith$1 block from this performer, the
 * cast method, null and 17, and returns the result of running the block with
 * BlockingCatching.runBlockingCatchingFlat. Through the performer, the block can reach the code
 * use case and the error mapper.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.passport.common.mvi.Store$wireWith$1;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase;

public final class AuthorizeByCodePerformer implements MethodPerformer {
    public final AuthorizeByCodeUseCase authorizeByCodeUseCase;
    public final QrJsApiModule performerErrorMapper;

    public AuthorizeByCodePerformer(AuthorizeByCodeUseCase authorizeByCodeUseCase, QrJsApiModule authorizeErrorMapper) {
        this.authorizeByCodeUseCase = authorizeByCodeUseCase;
        this.performerErrorMapper = authorizeErrorMapper;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // A Method of another type fails here with ClassCastException, before any catching wrapper
        // runs.
        Method.AuthorizeByCode authorizeByCode = (Method.AuthorizeByCode) method;
        return BlockingCatching.runBlockingCatchingFlat(new Store$wireWith$1(this, authorizeByCode, null, 17));
    }
}
