/*
 * Serves the Mojo barcode detection provider. It creates one BarcodeDetectionImpl per incoming
 * request and binds it to that request's message pipe. It also reports the detector class's static
 * SUPPORTED_FORMATS array.
 */
package com.yandex.browser.shapedetection;

import org.chromium.device.mojom.Nfc_Internal$Stub;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.RouterImpl;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojo.system.MojoException;
import org.chromium.shape_detection.mojom.BarcodeDetectionProvider;
import org.chromium.shape_detection.mojom.BarcodeDetectionProvider_Internal$BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams;
import org.chromium.shape_detection.mojom.BarcodeDetectorOptions;
import org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder;

public final class BarcodeDetectionProviderImpl implements BarcodeDetectionProvider {
    @Override
    public final void close() {
    }

    @Override
    public final void onConnectionError(MojoException e) {
    }

    @Override
    public final void createBarcodeDetection(InterfaceRequest request, BarcodeDetectorOptions options) {
        BarcodeDetectionImpl barcodeDetection = new BarcodeDetectionImpl(options);
        // pass() moves the handle out of the request, so the router becomes the pipe's owner.
        MessagePipeHandle pipeHandle = request.mHandle.pass();
        RouterImpl router = new RouterImpl(pipeHandle);
        Core core = pipeHandle.getCore();
        // The error handler and incoming receiver are wired before start(), so the first message
        // or pipe error already reaches the detector.
        router.mConnector.mErrorHandler = barcodeDetection;
        router.mIncomingMessageReceiver = new Nfc_Internal$Stub(core, barcodeDetection, 19);
        router.start();
    }

    @Override
    public final void enumerateSupportedFormats(final ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder response) {
        int[] supportedFormats = BarcodeDetectionImpl.SUPPORTED_FORMATS;
        BarcodeDetectionProvider_Internal$BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams params = new BarcodeDetectionProvider_Internal$BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams(0);
        params.supportedFormats = supportedFormats;
        // The header reuses the responder's request id so the caller can match this reply to its
        // request.
        MessageHeader header = new MessageHeader(1, 2, response.mRequestId);
        ServiceMessage message = params.serializeWithHeader(response.mCore, header);
        // Replies synchronously, serializing the shared static array as is with no format
        // filtering.
        response.mMessageReceiver.accept(message);
    }
}
