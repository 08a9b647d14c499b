/*
 * Proxy for addToNavPanel. It serializes an empty 8-byte params struct under ordinal 0 with the
 * expects-response flag and passes it to the handler's receiver. The caller's responder is wrapped
 * in a forwarder tagged 10.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class AppPinBackend_Internal$Proxy extends Interface$AbstractProxy implements AppPinBackend
{
    @Override
    public final void addToNavPanel(final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        final AppPinBackend_Internal$AppPinBackendAddToNavPanelParams params = new AppPinBackend_Internal$AppPinBackendAddToNavPanelParams(8, 0);
        final Interface$AbstractProxy$HandlerImpl mHandler = this.mHandler;
        // Ordinal 0 is the interface's only method, and flag 1 asks for a reply that the forwarder
        // routes to the responder.
        mHandler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(mHandler.mCore, new MessageHeader(0, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 10));
    }
    
    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return this.mHandler;
    }
    
    public AppPinBackend_Internal$Proxy(final Core core, final MessageReceiverWithResponder messageReceiverWithResponder) {
        super(core, messageReceiverWithResponder);
    }
}
