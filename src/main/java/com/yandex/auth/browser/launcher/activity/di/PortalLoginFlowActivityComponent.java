/*
 * Adds the login flow controller and its result handler to what the base browser activity
 * component already offers the portal login flow activity.
 */
package com.yandex.auth.browser.launcher.activity.di;

import com.yandex.browser.activity.BaseBrowserActivityComponent;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityResultHandler;

/** What the portal login flow activity takes from its component. */
public interface PortalLoginFlowActivityComponent extends BaseBrowserActivityComponent {
    PortalLoginFlowController portalLoginFlowController();

    PortalLoginFlowActivityResultHandler portalLoginFlowActivityResultHandler();
}
