// Stand-in for the browser engine's RectProvider (its native library is not available).
package org.chromium.ui.widget;

public class RectProvider {
    public RectProvider() {
    }

    public RectProvider(android.graphics.Rect p0) {
    }

    public org.chromium.ui.widget.AnchoredPopupWindow mObserver;

    public Object mRect;
}
