/*
 * Sends the push-token call over a message pipe. It builds an empty request struct, serializes it
 * with a message header, and gives it to the handler's receiver together with a forwarder that
 * wraps the caller's callback. The reply comes back through that forwarder.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

public final class PrivatePushBackend_Internal$Proxy extends Interface$AbstractProxy implements PrivatePushBackend {

    public PrivatePushBackend_Internal$Proxy(Core core, MessageReceiverWithResponder receiver) {
        super(core, receiver);
    }

    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return this.mHandler;
    }

    @Override
    public final void getPushToken(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        // The arguments (8, 0) are the header-only size and version 0, matching the
        // DEFAULT_STRUCT_INFO of the request class.
        Struct requestStruct = new PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenParams(8, 0);
        Interface$AbstractProxy$HandlerImpl implVar = this.mHandler;
        MessageReceiverWithResponder messageReceiverVar = implVar.mMessageReceiver;
        Core core = implVar.mCore;
        // Uses method ordinal 0, and flags value 1, which marks the message as expecting a
        // response.
        MessageHeader header = new MessageHeader(0, 1, 0L);
        // The request is serialized with the shared Core and sent with a responder. The caller's
        // callback is wrapped so that the reply reaches it.
        messageReceiverVar.acceptWithResponder(requestStruct.serializeWithHeader(core, header),
                new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(callback, 25));
    }
}
