/*
 * Adapts a promise outcome to an AuthBackendImpl$UserInfoCallback, with classId choosing which
 * side it serves. With classId 0 the result goes to onSuccess; with any other value it is treated
 * as a failure, converted and passed to onError.
 */
package com.yandex.browser.turboapps.api.auth.actions;

import com.yandex.auth.browser.api.result.PassportTurboAppJwtTokenInfo;
import com.yandex.browser.turboapps.api.auth.AuthBackendImpl$UserInfoCallback;
import com.yandex.browser.turboapps.api.auth.AuthErrorHelper;
import com.yandex.browser.turboapps.api.mojom.AuthError;

import org.chromium.base.Callback;

public final class UpdateUserInfoController$$ExternalSyntheticLambda0 implements Callback {
    public final int classId;
    public final AuthBackendImpl$UserInfoCallback handler;

    @Override
    public final void onResult(Object obj) {
        // For case 0, obj must be a PassportTurboAppJwtTokenInfo; for any other id it must be an
        // Exception, or the cast throws ClassCastException.
        switch(this.classId) {
            case 0:
                this.handler.onSuccess((PassportTurboAppJwtTokenInfo) obj);
                break;
            default:
                // Converts the exception into the mojom AuthError form the handler expects.
                AuthError error = AuthErrorHelper.fromException((Exception) obj);
                this.handler.onError(error);
                break;
        }
    }

    public UpdateUserInfoController$$ExternalSyntheticLambda0(
            AuthBackendImpl$UserInfoCallback handler, int i) {
        this.classId = i;
        this.handler = handler;
    }
}
