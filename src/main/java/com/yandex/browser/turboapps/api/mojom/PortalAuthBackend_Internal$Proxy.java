/*
 * Acts as the client side of PortalAuthBackend. Each interface method copies its arguments into
 * the matching params struct and serializes it with a message header carrying the method ordinal.
 * It then hands the message to the handler's message receiver, together with a forwarding callback
 * that wraps the caller's responder, so replies arrive later through that callback, not as return
 * values. The ordinals are 0 for getUserInfo, 1 for login, 2 for loginWithNewAccount, 3 for logout
 * and 4 for bindPhone, and they must match the receiving side.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class PortalAuthBackend_Internal$Proxy extends Interface$AbstractProxy implements PortalAuthBackend {

    @Override
    public final void bindPhone(String phoneNumber, boolean disablePhoneEditing, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        // Version 0 is the only version the params structs declare.
        PortalAuthBackend_Internal$PortalAuthBackendBindPhoneParams params = new PortalAuthBackend_Internal$PortalAuthBackendBindPhoneParams(0);
        params.phoneNumber = phoneNumber;
        params.disablePhoneEditing = disablePhoneEditing;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        // In MessageHeader(4, 1, 0L), 4 is the ordinal and flag 1 marks a request that expects a
        // response, with 0 as the request id argument.
        handler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(handler.mCore, new MessageHeader(4, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 20));
    }

    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return mHandler;
    }

    @Override
    public final void getUserInfo(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        // This struct takes its size as a constructor argument rather than fixing it, and 8 is
        // just the header.
        PortalAuthBackend_Internal$PortalAuthBackendGetUserInfoParams params = new PortalAuthBackend_Internal$PortalAuthBackendGetUserInfoParams(8, 0);
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        handler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(handler.mCore, new MessageHeader(0, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 21));
    }

    @Override
    public final void login(String callerTld, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        PortalAuthBackend_Internal$PortalAuthBackendLoginParams params = new PortalAuthBackend_Internal$PortalAuthBackendLoginParams(0);
        params.callerTld = callerTld;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        // Follows the same pattern with ordinal 1, and only callerTld is copied into the struct.
        handler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(handler.mCore, new MessageHeader(1, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 22));
    }

    @Override
    public final void loginWithNewAccount(String callerTld, String uid, String loginHint, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountParams params = new PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountParams(0);
        params.callerTld = callerTld;
        params.uid = uid;
        params.loginHint = loginHint;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        // Uses ordinal 2, and all three strings are copied as given; under the struct's encoding,
        // only uid and loginHint may be null.
        handler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(handler.mCore, new MessageHeader(2, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 23));
    }

    @Override
    public final void logout(PortalAuthBackend$Logout_Response response) {
        PortalAuthBackend_Internal$PortalAuthBackendLogoutParams params = new PortalAuthBackend_Internal$PortalAuthBackendLogoutParams(8, 0);
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        // Uses ordinal 3, and the logout callback object goes into the same forwarding wrapper the
        // other methods use.
        handler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(handler.mCore, new MessageHeader(3, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) response, 24));
    }

    /**
     * Core and the receiver go to the base class, and the methods above read them back through
     * mHandler.
     */
    public PortalAuthBackend_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
        super(core, messageReceiver);
    }
}
