// Stand-in for the browser engine's BarcodeDetectionResult (its native library is not available).
package org.chromium.shape_detection.mojom;

public class BarcodeDetectionResult {
    public BarcodeDetectionResult() {
    }

    public BarcodeDetectionResult(Object p0) {
    }
}
