/*
 * Marker interface with no methods, implemented by both launch result cases.
 */
package com.yandex.browser.portal.auth.api.login.activity;

public interface PortalLoginFlowActivityLaunchResult {
}
