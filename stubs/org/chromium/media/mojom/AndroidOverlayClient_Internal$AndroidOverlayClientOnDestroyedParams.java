// Stand-in for the browser engine's AndroidOverlayClient_Internal.AndroidOverlayClientOnDestroyedParams (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlayClient_Internal$AndroidOverlayClientOnDestroyedParams {
    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
}
