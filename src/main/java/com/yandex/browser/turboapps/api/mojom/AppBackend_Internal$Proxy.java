/*
 * Client-side stub for AppBackend. Each call fills a params struct, serializes it with a message
 * header naming the method ordinal, and passes it to the handler's message receiver. Ordinals 0
 * and 1 are one-way. Ordinals 2 and 3 set the expects-response flag and attach a forwarder that
 * routes the reply to the caller's callback.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class AppBackend_Internal$Proxy extends Interface$AbstractProxy implements AppBackend {

    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return mHandler;
    }

    public AppBackend_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
        super(core, messageReceiverWithResponder);
    }

    @Override
    public final void setPullToRefreshEnabled(boolean enabled) {
        // The constructor argument 0 is the struct version handed to Struct, matching the single
        // version-0 entry in VERSION_ARRAY.
        AppBackend_Internal$AppBackendSetPullToRefreshEnabledParams params = new AppBackend_Internal$AppBackendSetPullToRefreshEnabledParams(0);
        params.enabled = enabled;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        // The header carries ordinal 0 and no flags, so the message is sent one-way and nothing
        // comes back.
        handler.mMessageReceiver.accept(params.serializeWithHeader(handler.mCore, new MessageHeader(0)));
    }

    @Override
    public final void setAllowHideByUserGesture(boolean allowed) {
        AppBackend_Internal$AppBackendSetAllowHideByUserGestureParams params = new AppBackend_Internal$AppBackendSetAllowHideByUserGestureParams(0);
        params.allowed = allowed;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        // Ordinal 1, also one-way. The receiving side tells this call apart from
        // setPullToRefreshEnabled only by this number.
        handler.mMessageReceiver.accept(params.serializeWithHeader(handler.mCore, new MessageHeader(1)));
    }

    @Override
    public final void setScrollToTopButtonEnabled(boolean enabled, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        AppBackend_Internal$AppBackendSetScrollToTopButtonEnabledParams params = new AppBackend_Internal$AppBackendSetScrollToTopButtonEnabledParams(0);
        params.enabled = enabled;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        // MessageHeader(2, 1, 0L) is ordinal 2 with flag 1, which marks that a response is
        // expected, and request id 0. acceptWithResponder pairs the message with the forwarder
        // built from the callback and the argument 5.
        handler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(handler.mCore, new MessageHeader(2, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(callback, 5));
    }

    @Override
    public final void lockBottomBar(boolean shown, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        AppBackend_Internal$AppBackendLockBottomBarParams params = new AppBackend_Internal$AppBackendLockBottomBarParams(0);
        params.shown = shown;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        // This follows the same pattern as setScrollToTopButtonEnabled, but with ordinal 3 and
        // forwarder argument 4. The ordinal must match what the receiving side dispatches on.
        handler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(handler.mCore, new MessageHeader(3, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(callback, 4));
    }
}
