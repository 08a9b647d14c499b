// Stand-in for the browser engine's AndroidOverlay_Internal.AndroidOverlayScheduleLayoutParams (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlay_Internal$AndroidOverlayScheduleLayoutParams {
    public org.chromium.gfx.mojom.Rect rect;

    public static AndroidOverlay_Internal$AndroidOverlayScheduleLayoutParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
