/*
 * Client-side proxy that turns each of the four UI-delegate calls into a Mojo message that expects
 * a reply. Each method builds an empty params struct and serializes it with the handler's Core
 * under a header carrying that method's ordinal. It then hands the message to the handler's
 * receiver with a forwarder that wraps the caller's responder, so replies reach the caller through
 * that forwarder. The handler set up by the constructor is the only state, and every call reads
 * it. The ordinals are: dialog 0, throbbler 1, succeeded 2, failed 3.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class AppForceUpdateUiDelegate_Internal$Proxy extends Interface$AbstractProxy implements AppForceUpdateUiDelegate
{
    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        // Returns the handler that the base class created from the constructor's Core and
        // receiver; every call method below reads this same handler.
        return this.mHandler;
    }
    
    @Override
    public final void showForceUpdateDialog(final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        final AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateDialogParams params = new AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateDialogParams(8, 0);
        final Interface$AbstractProxy$HandlerImpl mHandler = this.mHandler;
        // MessageHeader(0, 1, 0L) sets ordinal 0 and flag 1, the Mojo flag for a message that
        // expects a response. The forwarder gets the responder plus the integer 6, which is
        // different from the other three methods.
        mHandler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(mHandler.mCore, new MessageHeader(0, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 6));
    }
    
    @Override
    public final void showForceUpdateFailedDialog(final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        final AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateFailedDialogParams params = new AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateFailedDialogParams(8, 0);
        final Interface$AbstractProxy$HandlerImpl mHandler = this.mHandler;
        // Ordinal 3 here, not the method's position in this class. The ordinal picks the method on
        // the receiving side, so changing it would deliver the call to another method.
        mHandler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(mHandler.mCore, new MessageHeader(3, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 7));
    }
    
    @Override
    public final void showForceUpdateSucceededDialog(final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        final AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateSucceededDialogParams params = new AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateSucceededDialogParams(8, 0);
        final Interface$AbstractProxy$HandlerImpl mHandler = this.mHandler;
        // Ordinal 2 with forwarder tag 8; the empty params serialize to only their header.
        mHandler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(mHandler.mCore, new MessageHeader(2, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 8));
    }
    
    @Override
    public final void showForceUpdateThrobbler(final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        final AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateThrobblerParams params = new AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateThrobblerParams(8, 0);
        final Interface$AbstractProxy$HandlerImpl mHandler = this.mHandler;
        // Ordinal 1 with forwarder tag 9, the last of the four values 6 through 9 used here.
        mHandler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(mHandler.mCore, new MessageHeader(1, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 9));
    }
    
    /**
     * Core serializes the messages and the receiver carries them; both are kept in the handler
     * that every method uses.
     */
    public AppForceUpdateUiDelegate_Internal$Proxy(final Core core, final MessageReceiverWithResponder messageReceiverWithResponder) {
        super(core, messageReceiverWithResponder);
    }
}
