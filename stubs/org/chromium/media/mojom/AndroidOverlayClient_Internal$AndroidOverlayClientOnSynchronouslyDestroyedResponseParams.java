// Stand-in for the browser engine's AndroidOverlayClient_Internal.AndroidOverlayClientOnSynchronouslyDestroyedResponseParams (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlayClient_Internal$AndroidOverlayClientOnSynchronouslyDestroyedResponseParams extends org.chromium.mojo.bindings.Struct {
    public AndroidOverlayClient_Internal$AndroidOverlayClientOnSynchronouslyDestroyedResponseParams() {
    }

    public AndroidOverlayClient_Internal$AndroidOverlayClientOnSynchronouslyDestroyedResponseParams(int p0, int p1) {
    }

}
