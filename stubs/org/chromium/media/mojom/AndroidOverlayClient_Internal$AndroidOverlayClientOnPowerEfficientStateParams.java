// Stand-in for the browser engine's AndroidOverlayClient_Internal.AndroidOverlayClientOnPowerEfficientStateParams (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlayClient_Internal$AndroidOverlayClientOnPowerEfficientStateParams {
    public AndroidOverlayClient_Internal$AndroidOverlayClientOnPowerEfficientStateParams() {
    }

    public AndroidOverlayClient_Internal$AndroidOverlayClientOnPowerEfficientStateParams(int p0) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;

    public boolean isPowerEfficient;

    public Object serializeWithHeader(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.MessageHeader p1) {
        return null;
    }
}
