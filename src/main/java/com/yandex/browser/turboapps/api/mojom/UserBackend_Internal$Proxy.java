/*
 * Client-side proxy that turns each UserBackend call into an empty params struct and serializes it
 * with a message header. It sends the message through the handler's message receiver, together
 * with a forwarder wrapping the caller's callback. All three methods share mHandler, whose core
 * and receiver come from the constructor, and every call sets the response flag.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsForwardToCallback;
import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class UserBackend_Internal$Proxy extends Interface$AbstractProxy implements UserBackend {

    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return mHandler;
    }

    public UserBackend_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
        super(core, messageReceiver);
    }

    // MessageHeader arguments: method ordinal, expects-response flag, request id.
    @Override
    public void getDeviceId(Nfc_Internal$NfcPushResponseParamsProxyToResponder callback) {
        // The params struct is 8 bytes, the header alone, because these requests carry no fields.
        final UserBackend_Internal$UserBackendGetDeviceIdParams _message = new UserBackend_Internal$UserBackendGetDeviceIdParams(8, 0);
        // The header uses ordinal 1 with the response flag set, and the reply reaches the callback
        // through a forwarder that is also given 1.
        mHandler.mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(mHandler.mCore, new MessageHeader(1, 1, 0L)), new Nfc_Internal$NfcPushResponseParamsForwardToCallback(callback, 1));
    }

    @Override
    public void getRegion(Nfc_Internal$NfcPushResponseParamsProxyToResponder callback) {
        final UserBackend_Internal$UserBackendGetRegionParams _message = new UserBackend_Internal$UserBackendGetRegionParams(8, 0);
        // Sent with header ordinal 2 and forwarder value 2.
        mHandler.mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(mHandler.mCore, new MessageHeader(2, 1, 0L)), new Nfc_Internal$NfcPushResponseParamsForwardToCallback(callback, 2));
    }

    @Override
    public void getUuid(Nfc_Internal$NfcPushResponseParamsProxyToResponder callback) {
        final UserBackend_Internal$UserBackendGetUuidParams _message = new UserBackend_Internal$UserBackendGetUuidParams(8, 0);
        // Sent with header ordinal 0 and forwarder value 3.
        mHandler.mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(mHandler.mCore, new MessageHeader(0, 1, 0L)), new Nfc_Internal$NfcPushResponseParamsForwardToCallback(callback, 3));
    }
}
