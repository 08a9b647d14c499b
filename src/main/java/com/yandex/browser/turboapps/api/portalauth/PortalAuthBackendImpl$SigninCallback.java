package com.yandex.browser.turboapps.api.portalauth;

import coil.util._Collections;

import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.sync.signin.portal.PortalAuthSigninHelper$Callback;
import com.yandex.browser.turboapps.api.mojom.PortalAuthError;

/**
 * Ends a turbo app sign-in (requestAuth and loginWithNewAccount) through the cancellable callback
 * (the merged com.yandex.pay.NucErrorHandlerImpl's kind 5, moved here beside its creator, bodies
 * unchanged; requestAuth's copy of the same bodies in ActivitiesInit reads its holder as
 * Callbacks.Callback2, which BarrierHolder is not).
 */
public final class PortalAuthBackendImpl$SigninCallback implements PortalAuthSigninHelper$Callback {
    public final BarrierHolder callback;

    public PortalAuthBackendImpl$SigninCallback(BarrierHolder callback) {
        this.callback = callback;
    }

    /**
     * On success the error argument is always null. Failures pass a null result instead.
     */
    @Override
    public final void onSuccess(PortalAccountInfo token) {
        callback.call(_Collections.toPortalUserInfo(token), null);
    }

    /**
     * Error code 1 marks a failed sign-in; onCancelled uses 2 so callers can tell the two apart.
     */
    @Override
    public final void onError() {
        PortalAuthError error = new PortalAuthError(0);
        error.errorCode = 1;
        callback.call(null, error);
    }

    @Override
    public final void onCancelled() {
        PortalAuthError error = new PortalAuthError(0);
        error.errorCode = 2;
        callback.call(null, error);
    }
}
