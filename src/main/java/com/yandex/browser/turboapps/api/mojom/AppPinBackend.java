/*
 * Mojo interface with a single call, addToNavPanel, that takes no arguments and replies through
 * the given responder.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AppPinBackend extends Interface
{
    void addToNavPanel(final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder p0);
}
