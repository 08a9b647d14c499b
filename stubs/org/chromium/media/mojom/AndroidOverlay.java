// Stand-in for the browser engine's AndroidOverlay (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlay implements org.chromium.mojo.bindings.Interface {
    public void scheduleLayout(org.chromium.gfx.mojom.Rect rect) {
    }
}
