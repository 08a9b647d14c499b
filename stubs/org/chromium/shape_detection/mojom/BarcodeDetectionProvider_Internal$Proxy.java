// Stand-in for the browser engine's BarcodeDetectionProvider_Internal.Proxy (its native library is not available).
package org.chromium.shape_detection.mojom;

public class BarcodeDetectionProvider_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {
    public BarcodeDetectionProvider_Internal$Proxy() {
    }

    public BarcodeDetectionProvider_Internal$Proxy(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.AutoCloseableRouter p1) {
    }
}
