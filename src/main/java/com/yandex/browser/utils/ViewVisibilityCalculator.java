package com.yandex.browser.utils;

import android.graphics.Rect;
import android.view.View;

/**
 * Tells whether a view is visible on screen: shown, and with more than the given percentage of
 * its area inside the window.
 */
public final class ViewVisibilityCalculator {
    private final int mMinVisiblePercent;
    private final Rect mVisibleRect = new Rect();

    public ViewVisibilityCalculator(int minVisiblePercent) {
        mMinVisiblePercent = minVisiblePercent;
    }

    public boolean isVisible(View view) {
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(mVisibleRect)) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        if (area <= 0) {
            return false;
        }
        long visibleArea = (long) mVisibleRect.width() * mVisibleRect.height();
        return visibleArea * 100 > area * mMinVisiblePercent;
    }
}
