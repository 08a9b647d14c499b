// Stand-in for the browser engine's BarcodeDetection_Internal.Proxy (its native library is not available).
package org.chromium.shape_detection.mojom;

public class BarcodeDetection_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {
    public BarcodeDetection_Internal$Proxy() {
    }

    public BarcodeDetection_Internal$Proxy(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.AutoCloseableRouter p1) {
    }
}
