// Stand-in for the browser engine's AndroidOverlayClient_Internal.AndroidOverlayClientOnSynchronouslyDestroyedParams (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlayClient_Internal$AndroidOverlayClientOnSynchronouslyDestroyedParams extends org.chromium.mojo.bindings.Struct {
    public AndroidOverlayClient_Internal$AndroidOverlayClientOnSynchronouslyDestroyedParams() {
    }

    public AndroidOverlayClient_Internal$AndroidOverlayClientOnSynchronouslyDestroyedParams(int p0, int p1) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
}
