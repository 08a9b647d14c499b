// Stand-in for the browser engine's BarcodeDetectionResult (its native library is not available).
package org.chromium.shape_detection.mojom;

public class BarcodeDetectionResult {
    public org.chromium.gfx.mojom.PointF[] cornerPoints;

    public org.chromium.gfx.mojom.RectF boundingBox;

    public String rawValue;

    public int format;

    public BarcodeDetectionResult() {
    }

    public BarcodeDetectionResult(Object p0) {
    }
}
