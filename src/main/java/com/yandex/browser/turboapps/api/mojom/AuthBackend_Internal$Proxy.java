/*
 * Client side of the auth backend. Each method fills a request struct and serializes it with the
 * handler's Core under a header carrying the expects-response flag (1) and request id 0. It then
 * sends the message with acceptWithResponder, together with a forwarder that will take the reply.
 * The message type and forwarder id differ per method: identify uses type 1 and id 0,
 * getCurrentUserId type 0 and id 13, authorize type 2 and id 12, and updateUserInfo type 3 and id
 * 14. Because the forwarder checks the same type in the reply, each pair must change together.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

public final class AuthBackend_Internal$Proxy extends Interface$AbstractProxy implements AuthBackend {
    public AuthBackend_Internal$Proxy(Core core,
            MessageReceiverWithResponder messageReceiverWithResponder) {
        super(core, messageReceiverWithResponder);
    }

    @Override
    public final void identify(String clientId,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        AuthBackend_Internal$AuthBackendIdentifyParams _message =
                new AuthBackend_Internal$AuthBackendIdentifyParams(0);
        _message.clientId = clientId;
        Interface$AbstractProxy$HandlerImpl handler = mHandler;
        // Type 1 here must match the type 1 that forwarder id 0 expects in the reply; with a
        // mismatch, accept returns false and the callback is not reached.
        MessageHeader _header =
                new MessageHeader(1, 1, 0L);
        ServiceMessage message =
                _message.serializeWithHeader(handler.mCore, _header);
        AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback _recv =
                new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(
                        callback, 0);
        // The callback is not invoked here. It is handed to the forwarder, which calls it only
        // after a reply arrives and passes the header check.
        handler.mMessageReceiver.acceptWithResponder(message, _recv);
    }

    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return mHandler;
    }

    @Override
    public final void getCurrentUserId(String clientId,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        AuthBackend_Internal$AuthBackendGetCurrentUserIdParams _message =
                new AuthBackend_Internal$AuthBackendGetCurrentUserIdParams(0);
        _message.clientId = clientId;
        Interface$AbstractProxy$HandlerImpl handler = mHandler;
        // Type 0 pairs with forwarder id 13, which checks for type 0 and calls the
        // AuthError-and-string overload.
        MessageHeader _header =
                new MessageHeader(0, 1, 0L);
        ServiceMessage message =
                _message.serializeWithHeader(handler.mCore, _header);
        AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback _recv =
                new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(
                        callback, 13);
        handler.mMessageReceiver.acceptWithResponder(message, _recv);
    }

    @Override
    public final void authorize(String clientId, String[] scopes,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        AuthBackend_Internal$AuthBackendAuthorizeParams _message =
                new AuthBackend_Internal$AuthBackendAuthorizeParams(0);
        _message.clientId = clientId;
        _message.scopes = scopes;
        Interface$AbstractProxy$HandlerImpl handler = mHandler;
        // Type 2 pairs with forwarder id 12, which checks for type 2 and calls the authorize
        // overload.
        MessageHeader _header =
                new MessageHeader(2, 1, 0L);
        ServiceMessage message =
                _message.serializeWithHeader(handler.mCore, _header);
        AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback _recv =
                new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(
                        callback, 12);
        handler.mMessageReceiver.acceptWithResponder(message, _recv);
    }

    @Override
    public final void updateUserInfo(String authToken,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        AuthBackend_Internal$AuthBackendUpdateUserInfoParams _message =
                new AuthBackend_Internal$AuthBackendUpdateUserInfoParams(0);
        _message.authToken = authToken;
        Interface$AbstractProxy$HandlerImpl handler = mHandler;
        // Type 3 pairs with forwarder id 14. On the responder side, 14 falls to the default branch
        // of the AuthError-and-string overload, which also answers with type 3.
        MessageHeader _header =
                new MessageHeader(3, 1, 0L);
        ServiceMessage message =
                _message.serializeWithHeader(handler.mCore, _header);
        AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback _recv =
                new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(
                        callback, 14);
        handler.mMessageReceiver.acceptWithResponder(message, _recv);
    }
}
