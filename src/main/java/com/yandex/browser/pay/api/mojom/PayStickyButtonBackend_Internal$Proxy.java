/*
 * Client-side proxy for the backend interface. Each call builds its params struct, serializes it
 * with a message header and sends it with a forwarder that passes the reply to the caller's
 * responder. mount uses header type 0 and unmount header type 1, and both set flag 1 to ask for a
 * reply.
 */
package com.yandex.browser.pay.api.mojom;

import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class PayStickyButtonBackend_Internal$Proxy extends Interface$AbstractProxy implements PayStickyButtonBackend {
    public PayStickyButtonBackend_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
        super(core, messageReceiverWithResponder);
    }

    @Override
    public final void mount(PayStickyButtonOptions options, String frameHost, PayStickyButtonObserver_Internal$Proxy observer, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        // Builds version 0 params and copies all three arguments into fields; encode treats
        // options and observer as non-nullable.
        PayStickyButtonBackend_Internal$PayStickyButtonBackendMountParams params = new PayStickyButtonBackend_Internal$PayStickyButtonBackendMountParams(0);
        params.options = options;
        params.frameHost = frameHost;
        params.observer = observer;
        // Header type 0 marks a mount message and flag 1 asks for a reply; the reply goes to a
        // forwarder built from the caller's responder with argument 2.
        this.mHandler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(this.mHandler.mCore, new MessageHeader(0, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 2));
    }

    @Override
    public final void unmount(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        // Unmount sends an empty 8-byte, version 0 struct under header type 1, also expecting a
        // reply, and forwards it with argument 3.
        this.mHandler.mMessageReceiver.acceptWithResponder(new PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountParams(8, 0).serializeWithHeader(this.mHandler.mCore, new MessageHeader(1, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 3));
    }

    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return this.mHandler;
    }
}
