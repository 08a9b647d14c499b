// Stand-in for the browser engine's ViewLookupCachingFrameLayout.1 (its native library is not available).
package org.chromium.ui.widget;

public class ViewLookupCachingFrameLayout$1 {
    public ViewLookupCachingFrameLayout$1() {
    }

    public ViewLookupCachingFrameLayout$1(Object p0, Object p1) {
    }
}
