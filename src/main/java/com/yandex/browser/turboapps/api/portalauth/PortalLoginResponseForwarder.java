package com.yandex.browser.turboapps.api.portalauth;

import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.turboapps.api.mojom.PortalAuthError;
import com.yandex.browser.turboapps.api.mojom.PortalUserInfo;

/**
 * Kinds 21 and 22 of the merged BooksLibBridge lambda: the end of a login or new-account login
 * hands the user info or error to the request's responder, which picks the reply type.
 */
public final class PortalLoginResponseForwarder implements PortalAuthBackendRequestHandler$LoginResponse {
    private final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback;

    public PortalLoginResponseForwarder(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        this.callback = callback;
    }

    @Override
    public void call(PortalUserInfo userInfo, PortalAuthError error) {
        callback.call(userInfo, error);
    }
}
