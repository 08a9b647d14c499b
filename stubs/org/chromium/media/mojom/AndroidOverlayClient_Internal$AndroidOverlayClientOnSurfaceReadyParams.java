// Stand-in for the browser engine's AndroidOverlayClient_Internal.AndroidOverlayClientOnSurfaceReadyParams (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlayClient_Internal$AndroidOverlayClientOnSurfaceReadyParams extends org.chromium.mojo.bindings.Struct {
    public AndroidOverlayClient_Internal$AndroidOverlayClientOnSurfaceReadyParams() {
    }

    public AndroidOverlayClient_Internal$AndroidOverlayClientOnSurfaceReadyParams(int p0) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;

    public long surfaceKey;

}
