// Stand-in for the browser engine's BarcodeDetectionProvider_Internal.BarcodeDetectionProviderCreateBarcodeDetectionParams (its native library is not available).
package org.chromium.shape_detection.mojom;

public class BarcodeDetectionProvider_Internal$BarcodeDetectionProviderCreateBarcodeDetectionParams {
    public BarcodeDetectorOptions options;

    public org.chromium.mojo.bindings.InterfaceRequest receiver;

    public static org.chromium.shape_detection.mojom.BarcodeDetectionProvider_Internal$BarcodeDetectionProviderCreateBarcodeDetectionParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
