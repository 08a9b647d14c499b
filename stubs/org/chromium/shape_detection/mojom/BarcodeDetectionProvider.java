// Stand-in for the browser engine's BarcodeDetectionProvider (its native library is not available).
package org.chromium.shape_detection.mojom;

public interface BarcodeDetectionProvider {
}
