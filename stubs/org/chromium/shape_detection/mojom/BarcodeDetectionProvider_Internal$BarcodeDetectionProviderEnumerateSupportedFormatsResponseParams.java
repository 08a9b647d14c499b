// Stand-in for the browser engine's BarcodeDetectionProvider_Internal.BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams (its native library is not available).
package org.chromium.shape_detection.mojom;

public class BarcodeDetectionProvider_Internal$BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams {
    public BarcodeDetectionProvider_Internal$BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams() {
    }

    public BarcodeDetectionProvider_Internal$BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams(int p0) {
    }

    public Object supportedFormats;

    /**
     * Returns null here; the mojo version serializes the header and fields into a message.
     */
    public org.chromium.mojo.bindings.ServiceMessage serializeWithHeader(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.MessageHeader p1) {
        return null;
    }
}
