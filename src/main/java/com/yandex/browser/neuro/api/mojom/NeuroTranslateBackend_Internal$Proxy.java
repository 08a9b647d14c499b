/*
 * Client-side proxy for the translate backend. showLanguagePicker copies its arguments into a
 * version-0 request struct, serializes it with a message header through the handler's core, and
 * sends it with a responder-aware receiver. The reply is routed to a forwarding callback that
 * wraps the caller's responder.
 */
package com.yandex.browser.neuro.api.mojom;

import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class NeuroTranslateBackend_Internal$Proxy extends Interface$AbstractProxy implements Interface {
    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        // Returns the handler set up by the inherited constructor; the core and message receiver
        // used for sending both come from it.
        return this.mHandler;
    }

    public NeuroTranslateBackend_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
        super(core, messageReceiverWithResponder);
    }

    public final void showLanguagePicker(String srcLang, String dstLang, boolean srcPicker, String[] srcLangs, String[] dstLangs, String[] recentSrcLangs, String[] recentDstLangs, boolean autodetect, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerParams params = new NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerParams(0);
        params.srcLang = srcLang;
        params.dstLang = dstLang;
        params.srcPicker = srcPicker;
        params.srcLangs = srcLangs;
        params.dstLangs = dstLangs;
        params.recentSrcLangs = recentSrcLangs;
        params.recentDstLangs = recentDstLangs;
        params.autodetect = autodetect;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        // The header uses message type 0, flags 1 and request id 0. acceptWithResponder pairs the
        // outgoing message with an
        // AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback built with
        // selector 1, which receives the reply.
        handler.mMessageReceiver.acceptWithResponder(params.serializeWithHeader(handler.mCore, new MessageHeader(0, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(responder, 1));
    }
}
