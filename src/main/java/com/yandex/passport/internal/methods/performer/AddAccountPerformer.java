/*
 * Performs the AddAccount method. It casts the method, then builds a Store$wireWith$1 block from
 * the method, this performer, null and 16. It runs that block through
 * BlockingCatching.runBlockingCatchingFlat and returns whatever that call yields. The block is
 * given this performer, whose public fields hold the use case and the error mapper.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.passport.common.mvi.Store$wireWith$1;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.usecase.AuthorizeByMasterTokenUseCase;

public final class AddAccountPerformer implements MethodPerformer {
    public final AuthorizeByMasterTokenUseCase authorizeByMasterTokenUseCase;
    public final QrJsApiModule performerErrorMapper;

    public AddAccountPerformer(AuthorizeByMasterTokenUseCase authorizeByMasterTokenUseCase, QrJsApiModule authorizeErrorMapper) {
        this.authorizeByMasterTokenUseCase = authorizeByMasterTokenUseCase;
        this.performerErrorMapper = authorizeErrorMapper;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // The cast is outside the catching call, so a Method of another type throws
        // ClassCastException instead of coming back as a result.
        Method.AddAccount addAccount = (Method.AddAccount) method;
        return BlockingCatching.runBlockingCatchingFlat(new Store$wireWith$1(addAccount, this, null, 16));
    }
}
