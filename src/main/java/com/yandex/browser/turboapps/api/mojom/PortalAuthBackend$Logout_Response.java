/*
 * Callback type taken by PortalAuthBackend.logout; it declares no methods.
 */
package com.yandex.browser.turboapps.api.mojom;

public interface PortalAuthBackend$Logout_Response {}
