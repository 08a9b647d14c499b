// Stand-in for the browser engine's BarcodeDetectorOptions (its native library is not available).
package org.chromium.shape_detection.mojom;

public class BarcodeDetectorOptions {
    public int[] formats;
}
