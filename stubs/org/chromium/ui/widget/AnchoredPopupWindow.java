// Stand-in for the browser engine's AnchoredPopupWindow: a PopupWindow placed below, or else above, the rect of its RectProvider (its native library is not available).
package org.chromium.ui.widget;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Picks a spot below or above the anchor and clamps x into the visible frame. Chromium's class
 * also applies margins and a preferred vertical orientation, and it lays out again whenever its
 * rects change.
 */
public class AnchoredPopupWindow implements PopupWindow.OnDismissListener {

    // --- kept ---
    /** Told the viewport rect and the chosen side before the popup is laid out. */
    public interface LayoutObserver {
        void onPreLayoutChange(int topMarginChange, Rect viewportRect, int sideWithMaxSpace, boolean positionBelow);
    }

    public final PopupWindow mPopupWindow;
    public final org.chromium.base.ObserverList<PopupWindow.OnDismissListener> mDismissListeners =
            new org.chromium.base.ObserverList<>();
    public LayoutObserver mLayoutObserver;
    public int mPreferredHorizontalOrientation;
    public boolean mUpdateOrientationOnChange;
    public boolean mHorizontalOverlapAnchor;
    public boolean mDismissOnTouchInteraction;
    private final View mRootView;
    private final View mContentView;
    public final RectProvider mRectProvider;
    public final RectProvider mViewportRectProvider = new RectProvider();
    public final android.os.Handler mHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public final Runnable mDismissRunnable = this::dismiss;
    public boolean mBeingDismissedByTouch;
    public boolean mIgnoreDismissal;
    private int mMaxWidth;

    public AnchoredPopupWindow(android.content.Context context, View rootView,
            android.graphics.drawable.Drawable background, View contentView, RectProvider rectProvider) {
        mRootView = rootView;
        mContentView = contentView;
        mRectProvider = rectProvider;
        rectProvider.mObserver = this;
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setBackgroundDrawable(background);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setTouchInterceptor((v, event) -> {
            if (mDismissOnTouchInteraction) mPopupWindow.dismiss();
            return false;
        });
    }

    public void setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    /**
     * Lays out once, unlike Chromium's show, which also starts observing the anchor and viewport
     * rects.
     */
    public void show() {
        if (mPopupWindow.isShowing()) return;
        updatePopupLayout();
    }

    /** Sizes the content and places it below the anchor when it fits there, else above it. */
    public void updatePopupLayout() {
        Rect anchor = mRectProvider.getRect();
        Rect viewport = new Rect();
        mRootView.getWindowVisibleDisplayFrame(viewport);
        int widthSpec = mMaxWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(mMaxWidth, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(viewport.width(), View.MeasureSpec.AT_MOST);
        mContentView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(viewport.height(), View.MeasureSpec.AT_MOST));
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        boolean below = viewport.bottom - anchor.bottom >= height || anchor.top - viewport.top < height;
        if (mLayoutObserver != null) mLayoutObserver.onPreLayoutChange(0, viewport, 0, below);
        int x = mPreferredHorizontalOrientation == 1 ? anchor.left : anchor.right - width;
        x = Math.max(viewport.left, Math.min(x, viewport.right - width));
        int y = below ? anchor.bottom : anchor.top - height;
        if (mPopupWindow.isShowing()) {
            mPopupWindow.update(x, y, width, height);
        } else {
            mPopupWindow.setWidth(width);
            mPopupWindow.setHeight(height);
            mPopupWindow.showAtLocation(mRootView, Gravity.TOP | Gravity.START, x, y);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /** Tells the listeners, unless dismissal is ignored, and stops following the rects. */
    @Override
    public void onDismiss() {
        mBeingDismissedByTouch = false;
        if (mIgnoreDismissal) return;
        mHandler.removeCallbacks(mDismissRunnable);
        for (PopupWindow.OnDismissListener listener : mDismissListeners) listener.onDismiss();
        mRectProvider.stopObserving();
        mViewportRectProvider.stopObserving();
    }
    // --- end kept ---
}
