// Stand-in for the browser engine's AndroidOverlayClient_Internal.AndroidOverlayClientOnPowerEfficientStateParams (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlayClient_Internal$AndroidOverlayClientOnPowerEfficientStateParams extends org.chromium.mojo.bindings.Struct {
    public AndroidOverlayClient_Internal$AndroidOverlayClientOnPowerEfficientStateParams() {
    }

    public AndroidOverlayClient_Internal$AndroidOverlayClientOnPowerEfficientStateParams(int p0) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;

    public boolean isPowerEfficient;

}
