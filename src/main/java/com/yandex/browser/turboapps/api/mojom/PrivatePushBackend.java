/*
 * Declares one call that asks for a push token and answers through a responder callback.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PrivatePushBackend extends Interface {

    void getPushToken(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);
}
