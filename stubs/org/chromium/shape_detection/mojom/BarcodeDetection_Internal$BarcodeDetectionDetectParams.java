// Stand-in for the browser engine's BarcodeDetection_Internal.BarcodeDetectionDetectParams (its native library is not available).
package org.chromium.shape_detection.mojom;

public class BarcodeDetection_Internal$BarcodeDetectionDetectParams {
    public static Object deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
