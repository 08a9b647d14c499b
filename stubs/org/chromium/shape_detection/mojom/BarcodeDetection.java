// Stand-in for the browser engine's BarcodeDetection (its native library is not available).
package org.chromium.shape_detection.mojom;

public interface BarcodeDetection extends org.chromium.mojo.bindings.Interface {
    public default void close() {
    }

    public default void detect(org.chromium.skia.mojom.BitmapN32 p0, org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder p1) {
    }

    public default void onConnectionError(org.chromium.mojo.system.MojoException p0) {
    }
}
