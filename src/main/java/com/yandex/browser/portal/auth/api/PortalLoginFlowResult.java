/*
 * Marker interface with no methods, implemented by the Success, Failure and Cancelled results.
 */
package com.yandex.browser.portal.auth.api;

public interface PortalLoginFlowResult {
}
