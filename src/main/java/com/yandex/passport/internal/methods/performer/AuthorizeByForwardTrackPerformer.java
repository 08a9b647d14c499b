/*
 * Performs the AuthorizeByTrackId method with a forward-track use case. It builds a
 * Store$wireWith$1 block from this performer, the cast method, null and 20. It then returns the
 * result of running the block through BlockingCatching.runBlockingCatchingFlat, so the block can
 * reach the use case and the error mapper through the performer.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.passport.common.mvi.Store$wireWith$1;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByForwardTrackUseCase;

public final class AuthorizeByForwardTrackPerformer implements MethodPerformer {
    public final AuthorizeByForwardTrackUseCase authorizeByForwardTrackUseCase;
    public final QrJsApiModule performerErrorMapper;

    public AuthorizeByForwardTrackPerformer(AuthorizeByForwardTrackUseCase authorizeByForwardTrackUseCase, QrJsApiModule authorizeErrorMapper) {
        this.authorizeByForwardTrackUseCase = authorizeByForwardTrackUseCase;
        this.performerErrorMapper = authorizeErrorMapper;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // The expected subtype is Method.AuthorizeByTrackId; any other subtype throws here, before
        // the catching call.
        Method.AuthorizeByTrackId authorizeByTrackId = (Method.AuthorizeByTrackId) method;
        return BlockingCatching.runBlockingCatchingFlat(new Store$wireWith$1(this, authorizeByTrackId, null, 20));
    }
}
