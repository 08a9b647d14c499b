package com.yandex.browser.videotranslate;

import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;

/**
 * The login flow and the account facade that video translation signs in through.
 */
public final class VideoTranslationAuth {
    public final PortalLoginFlowControllerImpl loginFlowController;
    public final PortalAccountFacadeImpl accountFacade;

    public VideoTranslationAuth(PortalLoginFlowControllerImpl loginFlowController, PortalAccountFacadeImpl accountFacade) {
        this.loginFlowController = loginFlowController;
        this.accountFacade = accountFacade;
    }
}
