/*
 * Proxy for reportGoalReached. It copies the two strings into a request struct, serializes it
 * under ordinal 0 with the expects-response flag, and sends it through the handler's receiver with
 * the responder wrapped in a forwarder tagged 11.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class AppReportingBackend_Internal$Proxy extends Interface$AbstractProxy implements AppReportingBackend
{
    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return this.mHandler;
    }
    
    @Override
    public final void reportGoalReached(final String name, final String data, final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        // The version-only constructor fixes the size at 24, and version 0 matches the only entry
        // in VERSION_ARRAY.
        final AppReportingBackend_Internal$AppReportingBackendReportGoalReachedParams params = new AppReportingBackend_Internal$AppReportingBackendReportGoalReachedParams(0);
        // Strings are passed as given; both fields are encoded as non-nullable pointers.
        params.name = name;
        params.data = data;
        final Interface$AbstractProxy$HandlerImpl mHandler = this.mHandler;
        // Serializes with the handler's Core, then sends with flag 1 so that the reply goes to the
        // forwarder for this responder.
        mHandler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(mHandler.mCore, new MessageHeader(0, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 11));
    }
    
    public AppReportingBackend_Internal$Proxy(final Core core, final MessageReceiverWithResponder messageReceiverWithResponder) {
        super(core, messageReceiverWithResponder);
    }
}
