package com.yandex.browser.portal.auth.api.login.activity;

import com.yandex.browser.portal.auth.api.PortalLoginFlowResult;

/**
 * Receives the outcome of the login flow activity.
 */
public interface PortalLoginFlowActivityResultHandler {
    void handleResult(PortalLoginFlowResult result);
}
