/*
 * Declares the single-method result callback that login flows complete with: a user info, an
 * error, or both as the caller chooses.
 */
package com.yandex.browser.turboapps.api.portalauth;

import com.yandex.browser.turboapps.api.mojom.PortalAuthError;
import com.yandex.browser.turboapps.api.mojom.PortalUserInfo;

public interface PortalAuthBackendRequestHandler$LoginResponse {
    void call(final PortalUserInfo userInfo, final PortalAuthError error);
}
