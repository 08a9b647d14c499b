/*
 * Holds the collaborators for the identify flow: a portal login controller, a portal account
 * facade and the GetCurrentUserIdController. It also keeps a single callback holder and the
 * WebContents in use. notifyError ends a flow by clearing the WebContents and passing the error to
 * the held callback.
 */
package com.yandex.browser.turboapps.api.auth.actions;

import com.yandex.browser.utils.SingleCallbackHolder;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;
import com.yandex.browser.turboapps.api.mojom.AuthError;

import org.chromium.content_public.browser.WebContents;

public final class IdentifyController
{
    public final PortalLoginFlowController mPortalLoginController;

    public final PortalAccountFacadeImpl mPortalAccountProvider;

    public final GetCurrentUserIdController mGetCurrentUserIdController;

    public final SingleCallbackHolder mMainCallbackHolder = new SingleCallbackHolder();

    public WebContents mWebContents;

    public IdentifyController(
            PortalLoginFlowControllerImpl portalLoginFlowController,
            PortalAccountFacadeImpl portalAccountFacade,
            GetCurrentUserIdController getCurrentUserIdController)
    {
        mPortalLoginController = portalLoginFlowController;
        mPortalAccountProvider = portalAccountFacade;
        mGetCurrentUserIdController = getCurrentUserIdController;
    }

    public void notifyError(AuthError error)
    {
        // The WebContents is cleared before notifying, so anything the error callback triggers
        // already sees no active page.
        mWebContents = null;
        mMainCallbackHolder.notifyError(error);
    }
}
