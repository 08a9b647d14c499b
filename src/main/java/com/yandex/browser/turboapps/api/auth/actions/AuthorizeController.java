/*
 * Holds the collaborators for the authorize flow: a portal account facade, a portal login flow
 * controller and a bridge to the passport authorize screen. It also holds one single-callback
 * holder and the WebContents in use, which the constructor leaves unset.
 */
package com.yandex.browser.turboapps.api.auth.actions;

import com.yandex.browser.utils.SingleCallbackHolder;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;

import org.chromium.content_public.browser.WebContents;

public final class AuthorizeController
{
    public final PortalAccountFacadeImpl mPortalAccountProvider;

    public final PortalLoginFlowController mPortalLoginController;

    public final PassportAuthorizeBridge mPassportAuthorizeBridge;

    public final SingleCallbackHolder mMainCallbackHolder = new SingleCallbackHolder();

    /**
     * Not assigned by the constructor, so it starts as null.
     */
    public WebContents mWebContents;

    public AuthorizeController(
            PortalAccountFacadeImpl portalAccountFacade,
            PortalLoginFlowControllerImpl portalLoginFlowController,
            PassportAuthorizeBridge passportAuthorizeBridge)
    {
        mPortalAccountProvider = portalAccountFacade;
        mPortalLoginController = portalLoginFlowController;
        mPassportAuthorizeBridge = passportAuthorizeBridge;
    }
}
