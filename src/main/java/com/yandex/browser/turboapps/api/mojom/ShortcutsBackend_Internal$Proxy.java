/*
 * Sends the has-shortcut call over a message pipe. It puts the Url into a request struct,
 * serializes it with a message header, and passes it to the handler's receiver along with a
 * forwarder that wraps the callback, so the reply reaches the caller.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;
import org.chromium.url.mojom.Url;

public final class ShortcutsBackend_Internal$Proxy extends Interface$AbstractProxy implements ShortcutsBackend {

    public ShortcutsBackend_Internal$Proxy(Core core, MessageReceiverWithResponder receiver) {
        super(core, receiver);
    }

    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return this.mHandler;
    }

    @Override
    public final void hasShortcut(Url url, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        // Built at version 0, and the url is filled in before serialization.
        ShortcutsBackend_Internal$ShortcutsBackendHasShortcutParams requestStruct =
                new ShortcutsBackend_Internal$ShortcutsBackendHasShortcutParams(0);
        requestStruct.url = url;
        Interface$AbstractProxy$HandlerImpl implVar = this.mHandler;
        MessageReceiverWithResponder messageReceiverVar = implVar.mMessageReceiver;
        Core core = implVar.mCore;
        // Uses method ordinal 0 with flags value 1, so the message is marked as expecting a
        // response.
        MessageHeader header = new MessageHeader(0, 1, 0L);
        // The Url is encoded through the request struct's encode method as part of
        // serializeWithHeader.
        messageReceiverVar.acceptWithResponder(requestStruct.serializeWithHeader(core, header),
                new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(callback, 26));
    }
}
