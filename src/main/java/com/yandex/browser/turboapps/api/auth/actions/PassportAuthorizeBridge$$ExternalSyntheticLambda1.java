/*
 * Routes both outcomes of a Passport result to the bridge's mAuthResultCallbackHolder: a success
 * value is cast to PassportTurboAppResult and passed to notifySuccess, while a Throwable is
 * converted with AuthErrorHelper.fromException and passed to notifyError.
 */
package com.yandex.browser.turboapps.api.auth.actions;

import com.yandex.auth.browser.api.result.PassportTurboAppResult;
import com.yandex.auth.browser.utils.result.PassportResultUtil;
import com.yandex.browser.turboapps.api.auth.AuthErrorHelper;
import com.yandex.browser.turboapps.api.mojom.AuthError;

public final class PassportAuthorizeBridge$$ExternalSyntheticLambda1
        implements PassportResultUtil.OnSuccess, PassportResultUtil.OnFailure {
    public final PassportAuthorizeBridge bridge;

    public PassportAuthorizeBridge$$ExternalSyntheticLambda1(PassportAuthorizeBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onSuccess(Object obj) {
        // A success value of any other type fails here with a ClassCastException before the holder
        // is notified.
        PassportTurboAppResult passportTurboAppResult = (PassportTurboAppResult) obj;
        bridge.mAuthResultCallbackHolder.notifySuccess(passportTurboAppResult);
    }

    @Override
    public void onFailure(Throwable th) {
        AuthError error = AuthErrorHelper.fromException(th);
        bridge.mAuthResultCallbackHolder.notifyError(error);
    }
}
