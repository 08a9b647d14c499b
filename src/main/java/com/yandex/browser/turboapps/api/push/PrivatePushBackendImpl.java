/*
 * Answers the private push backend's token request over Mojo. Each getPushToken call resolves the
 * lazily supplied delegate and asks its token provider for both the Firebase and the HMS push
 * token. It packs them into one PrivatePushToken and writes the serialized reply straight to the
 * responder's message receiver. close and onConnectionError keep no state to release and do
 * nothing.
 */
package com.yandex.browser.turboapps.api.push;

import com.yandex.browser.push.MetricaPushTokenProvider;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.turboapps.api.mojom.PrivatePushBackend;
import com.yandex.browser.turboapps.api.mojom.PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenResponseParams;
import com.yandex.browser.turboapps.api.mojom.PrivatePushToken;
import com.yandex.yatagan.Lazy;

import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.MojoException;

public final class PrivatePushBackendImpl implements PrivatePushBackend {
    public final Lazy<PrivatePushBackendDelegate> delegate;

    public PrivatePushBackendImpl(Lazy<PrivatePushBackendDelegate> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void close() {

    }

    @Override
    public final void onConnectionError(MojoException e) {

    }

    @Override
    public final void getPushToken(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        final PrivatePushBackendDelegate pushDelegate = delegate.get();
        final PrivatePushToken token = new PrivatePushToken(0);
        MetricaPushTokenProvider tokenProvider = pushDelegate.tokenProvider;
        // Tokens are looked up by provider key: "firebase" fills the GCM field and "hms" fills the
        // HMS field, so both kinds go back in a single reply.
        token.gcmToken = tokenProvider.getPushToken("firebase");
        token.hmsToken = tokenProvider.getPushToken("hms");
        PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenResponseParams params = new PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenResponseParams(0);
        params.token = token;
        // Flag 2 marks the message as a response, and the echoed request id lets the caller match
        // it to its pending call. The first argument is the method ordinal, 0 for this interface's
        // only reply.
        ServiceMessage message = params.serializeWithHeader(responder.mCore,
                new MessageHeader(0, 2, responder.mRequestId));
        responder.mMessageReceiver.accept(message);
    }
}
