// Stand-in for the browser engine's RectProvider: the rect a popup is anchored to (its native library is not available).
package org.chromium.ui.widget;

public class RectProvider {

    // --- kept ---
    public final android.graphics.Rect mRect = new android.graphics.Rect();
    public AnchoredPopupWindow mObserver;

    public RectProvider() {
    }

    public RectProvider(android.graphics.Rect rect) {
        mRect.set(rect);
    }

    public android.graphics.Rect getRect() {
        return mRect;
    }

    public void stopObserving() {
        mObserver = null;
    }
    // --- end kept ---
}
