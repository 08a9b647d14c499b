/*
 * Client-side stub for the system permissions backend. Each call copies its arguments into a
 * params struct, serializes it with a message header using the handler's Core, and passes it to
 * the handler's message receiver. Along with the message goes a forwarder that routes the reply to
 * the caller's responder. Both calls expect a reply. The proxy keeps no state of its own beyond
 * the handler held by its base class.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class SystemPermissionsBackend_Internal$Proxy extends Interface$AbstractProxy implements SystemPermissionsBackend {
    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        // Returns the base-class handler whose receiver and Core both methods use.
        return this.mHandler;
    }

    public SystemPermissionsBackend_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
        // The base class keeps these two objects in mHandler, where query and request read them
        // back.
        super(core, messageReceiverWithResponder);
    }

    @Override
    public final void query(int permission, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        // The 0 is the struct version, matching the single entry in that class's VERSION_ARRAY.
        SystemPermissionsBackend_Internal$SystemPermissionsBackendQueryParams params = new SystemPermissionsBackend_Internal$SystemPermissionsBackendQueryParams(0);
        params.permission = permission;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        MessageReceiverWithResponder messageReceiverWithResponder = handler.mMessageReceiver;
        Core core = handler.mCore;
        // Message ordinal 1, flagged as expecting a response.
        messageReceiverWithResponder.acceptWithResponder(params.serializeWithHeader(core, new MessageHeader(1, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 27));
    }

    @Override
    public final void request(int permission, String message, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestParams params = new SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestParams(0);
        params.permission = permission;
        // RequestParams.encode writes this string with nullable set to false, so callers should
        // pass a non-null message.
        params.message = message;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        MessageReceiverWithResponder messageReceiverWithResponder = handler.mMessageReceiver;
        Core core = handler.mCore;
        // Message ordinal 0, flagged as expecting a response.
        messageReceiverWithResponder.acceptWithResponder(params.serializeWithHeader(core, new MessageHeader(0, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 28));
    }
}
