// Stand-in for the browser engine's ViewRectProvider: the rect of a view on screen (its native library is not available).
package org.chromium.ui.widget;

public class ViewRectProvider extends RectProvider {

    // --- kept ---
    public final android.view.View mView;
    public yads.RectUpdateStrategy mUpdateStrategy;

    public ViewRectProvider(android.view.View view) {
        mView = view;
    }

    @Override
    public android.graphics.Rect getRect() {
        int[] location = new int[2];
        mView.getLocationOnScreen(location);
        mRect.set(location[0], location[1], location[0] + mView.getWidth(), location[1] + mView.getHeight());
        return mRect;
    }
    // --- end kept ---
}
