// Stand-in for the browser engine's BarcodeDetectionProvider (its native library is not available).
package org.chromium.shape_detection.mojom;

public interface BarcodeDetectionProvider extends org.chromium.mojo.bindings.Interface {
    public default void close() {
    }

    public default void createBarcodeDetection(org.chromium.mojo.bindings.InterfaceRequest p0, BarcodeDetectorOptions p1) {
    }

    public default void enumerateSupportedFormats(org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder p0) {
    }

    public default void onConnectionError(org.chromium.mojo.system.MojoException p0) {
    }
}
