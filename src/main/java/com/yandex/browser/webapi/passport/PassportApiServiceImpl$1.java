/*
 * Tells a Mojo responder whether the user ended up logged in when a login flow that was already
 * running finishes, then removes itself from the controller's listener list.
 */
package com.yandex.browser.webapi.passport;

import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;

import org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder;

public final class PassportApiServiceImpl$1 implements PortalLoginFlowController.LoginListener {
    public final ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder callback;
    public final PassportApiServiceImpl outer;

    public PassportApiServiceImpl$1(PassportApiServiceImpl outer, ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder responder) {
        this.callback = responder;
        this.outer = outer;
    }

    @Override
    public final void onLoginResult(int i) {
        boolean isLoggedIn;
        PassportApiServiceImpl outer = this.outer;
        // Code 2 defers to the account facade's current login state, code 3 counts as logged in,
        // and any other code reports false.
        if (i == 2) {
            isLoggedIn = ((PortalAccountFacadeImpl) outer.mPortalAccountProvider.get()).isLoggedIn();
        } else if (i == 3) {
            isLoggedIn = true;
        } else {
            isLoggedIn = false;
        }
        // The answer is sent before the listener unregisters, so each instance answers its
        // responder once; if it stayed registered, a later login would call the same responder
        // again.
        this.callback.call(isLoggedIn);
        ((PortalLoginFlowControllerImpl) outer.mPortalLoginController.get()).loginListeners.removeObserver(this);
    }
}
