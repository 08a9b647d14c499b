/*
 * Fallback backend that never shows a button. mount and unmount each answer through the responder
 * with an error carrying code 3 and a fixed message, and onConnectionError and close do nothing.
 * The options, string and observer passed to mount are ignored.
 */
package com.yandex.browser.pay.stickybutton;

import com.yandex.browser.pay.api.mojom.PayStickyButtonBackend;
import com.yandex.browser.pay.api.mojom.PayStickyButtonError;
import com.yandex.browser.pay.api.mojom.PayStickyButtonObserver_Internal$Proxy;
import com.yandex.browser.pay.api.mojom.PayStickyButtonOptions;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;

import org.chromium.mojo.system.MojoException;

public final class PayStickyButtonBackendFactory$PayStickyButtonBackendStub implements PayStickyButtonBackend {
    @Override
    public final void unmount(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        // The error struct is built at version 0, and the responder is called before the method
        // returns, so the caller gets its reply without any waiting.
        PayStickyButtonError error = new PayStickyButtonError(0);
        error.errorCode = 3;
        error.message = "Stub implementation is used";
        responder.call(error);
    }

    @Override
    public final void mount(PayStickyButtonOptions options, String str, PayStickyButtonObserver_Internal$Proxy observerProxy, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        // mount builds the same error as unmount.
        PayStickyButtonError error = new PayStickyButtonError(0);
        error.errorCode = 3;
        error.message = "Stub implementation is used";
        responder.call(error);
    }

    @Override
    public final void onConnectionError(MojoException mojoException) {
    }

    @Override
    public final void close() {
    }
}
