/*
 * Mojo interface for reporting a named event with attributes and a completion callback.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface;

public interface MetricaBackend extends Interface {
    void reportEvent(String eventName, String attributesJson, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);
}
