/*
 * Performs the AuthorizeByUserCredentials method. It builds a Store$wireWith$1 block from this
 * performer, the cast method, null and 21, and returns the result of
 * BlockingCatching.runBlockingCatchingFlat. The block works through the performer, which holds a
 * LoginController and the error mapper.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.passport.common.mvi.Store$wireWith$1;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.methods.Method;

public final class AuthorizeByUserCredentialsPerformer implements MethodPerformer {
    public final LoginController loginController;
    public final QrJsApiModule performerErrorMapper;

    public AuthorizeByUserCredentialsPerformer(LoginController loginController, QrJsApiModule authorizeErrorMapper) {
        this.loginController = loginController;
        this.performerErrorMapper = authorizeErrorMapper;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // A mismatched Method throws ClassCastException here, before the catching call.
        Method.AuthorizeByUserCredentials authorizeByUserCredentials = (Method.AuthorizeByUserCredentials) method;
        return BlockingCatching.runBlockingCatchingFlat(new Store$wireWith$1(this, authorizeByUserCredentials, null, 21));
    }
}
