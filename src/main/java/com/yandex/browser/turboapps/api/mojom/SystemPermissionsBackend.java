/*
 * Declares two calls, request and query, which take a permission type value and answer through a
 * responder callback.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SystemPermissionsBackend extends Interface {

    /**
     * request also takes a message string, which query does not.
     */
    void request(int type, String message, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);

    void query(int typeValue, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);
}
