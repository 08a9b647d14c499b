/*
 * Client side of MetricaBackend. reportEvent packs its arguments into a params struct, serializes
 * it with a message header and hands it to the message receiver. A responder goes with it that
 * forwards the reply to the caller's callback.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class MetricaBackend_Internal$Proxy extends Interface$AbstractProxy implements MetricaBackend {
    public MetricaBackend_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
        super(core, messageReceiver);
    }

    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return this.mHandler;
    }

    @Override
    public final void reportEvent(String eventName, String attributesJson, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        // Version 0 matches the only entry in the params' VERSION_ARRAY.
        MetricaBackend_Internal$MetricaBackendReportEventParams _message = new MetricaBackend_Internal$MetricaBackendReportEventParams(0);
        _message.eventName = eventName;
        _message.attributesJson = attributesJson;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        // The header carries type 0 and request id 0, and the callback is wrapped in a forwarding
        // responder passed alongside the message.
        handler.mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(handler.mCore, new MessageHeader(0, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(callback, 19));
    }
}
