package com.yandex.browser.portal.auth.impl.authentication;

/**
 * Only exposes destroy, which ends the authentication.
 */
public interface PortalAuthenticator {
    /**
     * Destroys the {@link PortalAuthenticator}.
     */
    void destroy();
}
