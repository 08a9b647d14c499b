// Stand-in for the browser engine's BarcodeDetection (its native library is not available).
package org.chromium.shape_detection.mojom;

public interface BarcodeDetection {
}
