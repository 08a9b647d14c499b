package com.yandex.browser.portal.auth.api.login.activity;

/**
 * Declares no methods.
 */
public interface PortalLoginFlowActivityResultHandler {
}
