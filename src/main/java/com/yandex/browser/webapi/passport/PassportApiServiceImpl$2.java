/*
 * Receives the outcome of a login flow that openAuthDialog started itself and passes a single
 * success flag to the Mojo responder.
 */
package com.yandex.browser.webapi.passport;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;

import org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder;

public final class PassportApiServiceImpl$2 implements PortalLoginFlowController.LoginCallback {

    public final ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder callback;
    public final PassportApiServiceImpl outer;

    public PassportApiServiceImpl$2(PassportApiServiceImpl outer, ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder responder) {
        this.callback = responder;
        this.outer = outer;
    }

    @Override
    public final void onBaseTldAuthorizationResult(int i, AccountUid accountUid) {
        boolean isSuccess = false;
        // Same mapping as the listener for a flow that is already running: 2 checks the account
        // facade, 3 is success, and any other code leaves false. This callback is set on one
        // LoginParams rather than added to the shared listener list, so there is nothing to
        // remove.
        if (i == 2) {
            isSuccess = ((PortalAccountFacadeImpl) this.outer.mPortalAccountProvider.get()).isLoggedIn();
        } else if (i == 3) {
            isSuccess = true;
        }
        this.callback.call(isSuccess);
    }
}
