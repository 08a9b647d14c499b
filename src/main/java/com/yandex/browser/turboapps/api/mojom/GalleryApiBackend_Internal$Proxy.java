/*
 * Client-side stub for the gallery backend. Each method packs its arguments into the matching
 * params struct and serializes it with a message header. It then hands the message to the shared
 * message receiver, together with a responder that forwards the reply to the caller's callback.
 * All state lives in the inherited handler, which supplies the Core and the receiver, and the
 * reply reaches the caller only through the callback.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class GalleryApiBackend_Internal$Proxy extends Interface$AbstractProxy implements GalleryApiBackend {
    public GalleryApiBackend_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
        super(core, messageReceiver);
    }

    @Override
    public final void queryItems(GalleryQuery query0, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback1) {
        // Each request here is built at version 0, the only version listed in the params structs'
        // VERSION_ARRAY.
        GalleryApiBackend_Internal$GalleryApiBackendQueryItemsParams _message = new GalleryApiBackend_Internal$GalleryApiBackendQueryItemsParams(0);
        _message.query = query0;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        // The header's first value names the method within the interface: queryItems is 1,
        // getItemThumb 2, getItem 3 and getCapabilities 0. Flag 1 marks a message that expects a
        // response.
        handler.mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(handler.mCore, new MessageHeader(1, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(callback1, 18));
    }

    @Override
    public final void getItem(String itemId0, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback1) {
        GalleryApiBackend_Internal$GalleryApiBackendGetItemParams _message = new GalleryApiBackend_Internal$GalleryApiBackendGetItemParams(0);
        _message.itemId = itemId0;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        handler.mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(handler.mCore, new MessageHeader(3, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(callback1, 16));
    }

    @Override
    public final void getItemThumb(String id0, int width1, int height2, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback3) {
        GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbParams _message = new GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbParams(0);
        _message.id = id0;
        // Width and height are copied without checks, so any int, including zero or negative, is
        // sent as given.
        _message.width = width1;
        _message.height = height2;
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        handler.mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(handler.mCore, new MessageHeader(2, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(callback3, 17));
    }

    @Override
    public final void getCapabilities(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback0) {
        // This params struct has no fields, so it is built with the header-only size 8 and version
        // 0.
        GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesParams _message = new GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesParams(8, 0);
        Interface$AbstractProxy$HandlerImpl handler = this.mHandler;
        handler.mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(handler.mCore, new MessageHeader(0, 1, 0L)), new AuthBackend_Internal$AuthBackendIdentifyResponseParamsForwardToCallback(callback0, 15));
    }

    @Override
    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        // Returns the inherited handler that every request method above reads its Core and
        // receiver from.
        return mHandler;
    }
}
