// Stand-in for the browser engine's BarcodeDetection_Internal (its native library is not available).
package org.chromium.shape_detection.mojom;

public class BarcodeDetection_Internal {
    public static Object MANAGER;

    public static Object MANAGER$1;
}
