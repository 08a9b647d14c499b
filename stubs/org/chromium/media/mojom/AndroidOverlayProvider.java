// Stand-in for the browser engine's AndroidOverlayProvider (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlayProvider implements org.chromium.mojo.bindings.Interface {
    public Object createOverlay(Object p0, Object p1, Object p2) {
        return null;
    }
}
