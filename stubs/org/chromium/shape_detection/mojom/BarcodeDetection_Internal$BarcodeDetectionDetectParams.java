// Stand-in for the browser engine's BarcodeDetection_Internal.BarcodeDetectionDetectParams (its native library is not available).
package org.chromium.shape_detection.mojom;

public class BarcodeDetection_Internal$BarcodeDetectionDetectParams {
    public org.chromium.skia.mojom.BitmapN32 bitmapData;

    public static BarcodeDetection_Internal$BarcodeDetectionDetectParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
