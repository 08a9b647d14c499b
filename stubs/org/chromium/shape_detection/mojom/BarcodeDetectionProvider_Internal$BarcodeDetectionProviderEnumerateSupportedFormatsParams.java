// Stand-in for the browser engine's BarcodeDetectionProvider_Internal.BarcodeDetectionProviderEnumerateSupportedFormatsParams (its native library is not available).
package org.chromium.shape_detection.mojom;

public class BarcodeDetectionProvider_Internal$BarcodeDetectionProviderEnumerateSupportedFormatsParams {
    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
}
