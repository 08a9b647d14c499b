package com.yandex.browser.pay.api.mojom;

import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;

import org.chromium.mojo.bindings.Interface;

public interface PayStickyButtonBackend extends Interface {
    /**
     * Options and observer must be non-null on the wire, while frameHost may be null. The
     * responder receives the reply.
     */
    void mount(PayStickyButtonOptions options, String frameHost, PayStickyButtonObserver_Internal$Proxy observer, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder);

    void unmount(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder);
}
