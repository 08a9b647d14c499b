package com.yandex.browser.turboapps.api.auth;

import com.yandex.auth.browser.api.result.PassportTurboAppJwtTokenInfo;
import com.yandex.browser.base.utils.Callback;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.turboapps.api.mojom.AuthError;

/**
 * Answers identify's and updateUserInfo's responder with the turbo app JWT or the error (the merged
 * com.yandex.pay.NucErrorHandlerImpl's kind 4, moved here beside its creators, bodies unchanged).
 */
public final class AuthBackendImpl$UserInfoCallback implements Callback.WithOneArgAndError<Object, Object> {
    public final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback;

    public AuthBackendImpl$UserInfoCallback(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object info) {
        PassportTurboAppJwtTokenInfo tokenInfo = (PassportTurboAppJwtTokenInfo) info;
        callback.call(null, tokenInfo.getValue());
    }

    @Override
    public final void onError(Object error) {
        callback.call((AuthError) error, (String) null);
    }
}
