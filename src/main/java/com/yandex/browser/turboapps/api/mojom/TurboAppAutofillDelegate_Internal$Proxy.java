/*
 * Sends the autofill delegate's four calls as Mojo messages. Each method builds its matching
 * params struct, copies the arguments into it and serializes it with a header whose first number
 * picks the method on the receiving end. It then hands the message to the message receiver held by
 * the base proxy's handler. Only requestTurboAppAutofill expects a reply; the other three are
 * one-way.
 */
package com.yandex.browser.turboapps.api.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;
import org.chromium.url.mojom.Url;

public final class TurboAppAutofillDelegate_Internal$Proxy extends Interface$AbstractProxy implements TurboAppAutofillDelegate {
    public TurboAppAutofillDelegate_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
        super(core, messageReceiver);
    }

    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        // mHandler comes from the base proxy; every send below reads its core and message receiver
        // from it.
        return mHandler;
    }

    @Override
    public final void requestTurboAppAutofill(TurboAppAutofillProfile profile, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillParams _message = new TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillParams(0);
        _message.profile = profile;
        // Header (0, 1, 0L) marks method 0 with the flag that asks for a response, so
        // acceptWithResponder is used and the reply reaches the given callback through the
        // AuthBackend_Internal forwarder named here.
        getProxyHandler().mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(getProxyHandler().mCore, new MessageHeader(0, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(callback, 29));
    }

    @Override
    public final void sendStatJsApiCall(Url url) {
        TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatJsApiCallParams _message = new TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatJsApiCallParams(0);
        _message.url = url;
        // One-way messages carry just the method number: 2 here, 3 for sendStatPopupAccepted and 1
        // for sendStatPopupShow.
        getProxyHandler().mMessageReceiver.accept(_message.serializeWithHeader(getProxyHandler().mCore, new MessageHeader(2)));
    }

    @Override
    public final void sendStatPopupAccepted(int source, Url url) {
        TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupAcceptedParams _message = new TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupAcceptedParams(0);
        _message.source = source;
        _message.url = url;
        getProxyHandler().mMessageReceiver.accept(_message.serializeWithHeader(getProxyHandler().mCore, new MessageHeader(3)));
    }

    @Override
    public final void sendStatPopupShow(int source, Url url, String[] types, Map localAvailability, Map passportAvailability) {
        TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupShowParams _message = new TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupShowParams(0);
        _message.source = source;
        _message.url = url;
        _message.types = types;
        _message.localAvailability = localAvailability;
        _message.passportAvailability = passportAvailability;
        getProxyHandler().mMessageReceiver.accept(_message.serializeWithHeader(getProxyHandler().mCore, new MessageHeader(1)));
    }
}
