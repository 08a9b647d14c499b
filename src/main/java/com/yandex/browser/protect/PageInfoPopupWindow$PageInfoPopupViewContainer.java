/*
 * Popup content container that limits and caches its measured height. onMeasure records the
 * incoming specs. When the height mode is AT_MOST and the specs are new, it shrinks the available
 * height by the window's top offset. For specs already cached, it reuses the stored height
 * exactly. onLayout fills the cache, and forceRemeasure clears it.
 */
package com.yandex.browser.protect;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import com.yandex.browser.popup.PopupWindow;

public class PageInfoPopupWindow$PageInfoPopupViewContainer extends PopupWindow.PopupViewContainer {
    public final Rect mDisplayFrame;
    /**
     * Specs from the latest onMeasure call, read by onLayout to key the cache.
     */
    public final Point mLastKnownMeasureSpecs;
    public final PageInfoPopupMeasurementCache mMeasurementCache;

    public PageInfoPopupWindow$PageInfoPopupViewContainer(PageInfoPopupWindow pageInfoPopupWindow, Context context) {
        super(pageInfoPopupWindow, context);
        this.mDisplayFrame = new Rect();
        this.mLastKnownMeasureSpecs = new Point();
        this.mMeasurementCache = new PageInfoPopupMeasurementCache();
    }

    @Override // com.yandex.browser.popup.PopupWindow.PopupViewContainer
    public final void forceRemeasure() {
        PageInfoPopupMeasurementCache measurementCache = this.mMeasurementCache;
        // A height spec in AT_MOST mode has its mode bits set and is never 0, so after this reset
        // the next AT_MOST measure always takes the recompute branch.
        measurementCache.mMeasureSpecs.set(0, 0);
        measurementCache.mMeasuredSize.set(0, 0);
        super.forceRemeasure();
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Caches only when bounds did not change and the current specs differ from the cached
        // ones.
        if (changed || this.mMeasurementCache.mMeasureSpecs.equals(this.mLastKnownMeasureSpecs)) {
            return;
        }
        PageInfoPopupMeasurementCache measurementCache = this.mMeasurementCache;
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        measurementCache.mMeasureSpecs.set(this.mLastKnownMeasureSpecs.x, this.mLastKnownMeasureSpecs.y);
        measurementCache.mMeasuredSize.set(measuredWidth, measuredHeight);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Point point = this.mLastKnownMeasureSpecs;
        point.set(widthMeasureSpec, heightMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST. Height specs in any other mode pass through
        // unchanged.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == Integer.MIN_VALUE) {
            if (!this.mMeasurementCache.mMeasureSpecs.equals(point)) {
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                getWindowVisibleDisplayFrame(this.mDisplayFrame);
                // Example: AT_MOST 2000 with display-frame top 80 and layout y 120 becomes AT_MOST
                // 1800, keeping the popup inside the visible frame below its offset.
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec) - (this.mDisplayFrame.top + layoutParams.y), View.MeasureSpec.getMode(heightMeasureSpec));
            } else {
                // 1073741824 is MeasureSpec.EXACTLY, so the height measured earlier for these same
                // specs is reused.
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.mMeasurementCache.mMeasuredSize.y, 1073741824);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
