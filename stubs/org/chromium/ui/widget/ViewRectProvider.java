// Stand-in for the browser engine's ViewRectProvider: the rect of a view on screen (its native library is not available).
package org.chromium.ui.widget;

public class ViewRectProvider extends RectProvider {

    // --- kept ---
    public final android.view.View mView;
    public final RectUpdateStrategy mUpdateStrategy = new RectUpdateStrategy(this);

    public ViewRectProvider(android.view.View view) {
        mView = view;
    }

    @Override
    public android.graphics.Rect getRect() {
        int[] location = new int[2];
        mView.getLocationOnScreen(location);
        mRect.set(location[0], location[1], location[0] + mView.getWidth(), location[1] + mView.getHeight());
        // Without includePadding the view's padding is taken off the rect; the insets always are.
        if (!mUpdateStrategy.includePadding) {
            mRect.left += mView.getPaddingLeft();
            mRect.top += mView.getPaddingTop();
            mRect.right -= mView.getPaddingRight();
            mRect.bottom -= mView.getPaddingBottom();
        }
        android.graphics.Rect inset = mUpdateStrategy.insetPx;
        mRect.left += inset.left;
        mRect.top += inset.top;
        mRect.right -= inset.right;
        mRect.bottom -= inset.bottom;
        return mRect;
    }
    // --- end kept ---
}
