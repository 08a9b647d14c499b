/*
 * Performs the AuthorizeByCookie method. It builds a Store$wireWith$1 block from this performer,
 * the cast method, null and 18, and returns the result of
 * BlockingCatching.runBlockingCatchingFlat. Through the performer, the block can reach the cookie
 * use case and the error mapper.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.passport.common.mvi.Store$wireWith$1;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;

public final class AuthorizeByCookiePerformer implements MethodPerformer {
    public final AuthByCookieUseCase authByCookieUseCase;
    public final QrJsApiModule performerErrorMapper;

    public AuthorizeByCookiePerformer(AuthByCookieUseCase authByCookieUseCase, QrJsApiModule authorizeErrorMapper) {
        this.authByCookieUseCase = authByCookieUseCase;
        this.performerErrorMapper = authorizeErrorMapper;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // This cast runs before the catching wrapper, so a mismatched Method throws instead of
        // producing a result.
        Method.AuthorizeByCookie authorizeByCookie = (Method.AuthorizeByCookie) method;
        return BlockingCatching.runBlockingCatchingFlat(new Store$wireWith$1(this, authorizeByCookie, null, 18));
    }
}
