/*
 * Client-side Mojo proxy that turns one reportMethodCall into a serialized message and hands it to
 * the handler's message receiver. The parameters are copied into a version-0 params struct, which
 * is serialized with the handler's Core.
 */
package com.yandex.browser.turboapps.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class RendererDelegateBackend_Internal$Proxy extends Interface$AbstractProxy implements RendererDelegateBackend {
    @Override // org.chromium.mojo.bindings.Interface$AbstractProxy
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return this.mHandler;
    }

    @Override // com.yandex.browser.turboapps.mojom.RendererDelegateBackend
    public final void reportMethodCall(String pageUrl, String appScope, String methodSignature, String[] arguments) {
        RendererDelegateBackend_Internal$RendererDelegateBackendReportMethodCallParams params = new RendererDelegateBackend_Internal$RendererDelegateBackendReportMethodCallParams(0);
        params.pageUrl = pageUrl;
        params.appScope = appScope;
        params.methodSignature = methodSignature;
        params.arguments = arguments;
        Interface$AbstractProxy$HandlerImpl handlerImpl = this.mHandler;
        // The message goes through accept rather than a responder, so the call returns right away
        // and no reply is awaited.
        handlerImpl.mMessageReceiver.accept(params.serializeWithHeader(handlerImpl.mCore, new MessageHeader(0)));
    }

    /**
     * Passes straight to the base proxy; reportMethodCall later reads the core and receiver from
     * mHandler.
     */
    public RendererDelegateBackend_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
        super(core, messageReceiverWithResponder);
    }
}
