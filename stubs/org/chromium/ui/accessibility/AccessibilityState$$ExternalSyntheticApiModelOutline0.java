// Stand-in for the browser engine's AccessibilityState..ExternalSyntheticApiModelOutline0 (its native library is not available).
package org.chromium.ui.accessibility;

public class AccessibilityState$$ExternalSyntheticApiModelOutline0 {
    public static void m(Object p0, String p1) {
    }
}
