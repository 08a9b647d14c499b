// Stand-in for the browser engine's BarcodeDetection_Internal.Proxy (its native library is not available).
package org.chromium.shape_detection.mojom;

public class BarcodeDetection_Internal$Proxy {
}
