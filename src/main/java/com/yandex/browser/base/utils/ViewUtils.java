/*
 * View geometry helpers for hit testing, checked view lookup, on-screen bounds, visible share and
 * forced layout. The hit test writes into the shared static sTempRect, so calls from more than one
 * thread would overwrite each other's rect.
 */
package com.yandex.browser.base.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public abstract class ViewUtils {
    public static final Rect sTempRect = new Rect();

    public static boolean checkHitRect(View child, MotionEvent ev) {
        return checkHitRectWithOffset(child, (int) ev.getX(), (int) ev.getY());
    }

    /**
     * The bounds are in parent coordinates and include translation; scale and rotation are
     * ignored. The point must use the same coordinates. E.g. left 10, translationX 5.5 and width
     * 20 give left 15 and right 35, so x=34 hits and x=35 does not.
     */
    public static boolean checkHitRectWithOffset(View child, int x, int y) {
        Rect rect = sTempRect;
        rect.left = (int) (child.getLeft() + child.getTranslationX());
        rect.top = (int) (child.getTop() + child.getTranslationY());
        rect.right = rect.left + child.getWidth();
        rect.bottom = rect.top + child.getHeight();
        rect.offset(0, 0);
        return rect.contains(x, y);
    }

    /**
     * Throws with the resource entry name instead of returning null, so a missing id fails at
     * lookup; the cast to T is unchecked.
     */
    public static <T extends View> T findViewById(int id, View root) {
        T result = root.findViewById(id);
        if (result == null) {
            throw new IllegalArgumentException(root.getResources().getResourceEntryName(id) + " was not found in layout");
        }
        return result;
    }

    public static Rect getViewBoundsOnScreen(View inputView) {
        int[] location = new int[2];
        inputView.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = inputView.getWidth() + left;
        int bottom = inputView.getHeight() + top;
        // A view partly above or left of the screen origin gives an empty Rect rather than clipped
        // bounds.
        if (left < 0 || top < 0 || right < left || bottom < top) {
            return new Rect();
        }
        return new Rect(left, top, right, bottom);
    }

    /**
     * visibleRect is an output buffer from the caller. Integer division rounds down: a 100x200
     * view with 100x50 visible gives 25.
     */
    public static int getViewVisibilityPercent(View contentView, Rect visibleRect) {
        if (!contentView.isShown() || !contentView.getGlobalVisibleRect(visibleRect)) {
            return 0;
        }
        int totalViewArea = contentView.getWidth() * contentView.getHeight();
        return (visibleRect.width() * visibleRect.height() * 100) / totalViewArea;
    }

    public static void layoutChild(View child, Rect location) {
        int width = location.width();
        int height = location.height();
        // Measuring must come before layout so the child's measured size matches the rect it is
        // then placed in.
        child.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
        child.layout(location.left, location.top, location.right, location.bottom);
    }
}
