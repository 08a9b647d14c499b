/*
 * Places a bubble's content horizontally against its anchor and chooses the arrow's corner, using
 * measured view sizes and the stable left inset.
 */
package com.yandex.bubbles;

import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;

import com.yandex.android.utils.UiUtils;

public final class TopPositionBehavior {
    public static final int[] anchorLocation = new int[2];
    // 0 places the arrow at bottom-start, any other value at top-start.
    public final int kind;
    public final View anchor;
    public final View content;

    public TopPositionBehavior(View anchor, View content, int kind) {
        this.kind = kind;
        this.anchor = anchor;
        this.content = content;
    }

    /**
     * Centers the content on the anchor, then clamps it to the screen. Example: anchor at x=100
     * with width 40 and content width 200 gives 120-100=20, which stays 20 on a 1080-wide screen
     * with no inset. An anchor at x=10 gives -70, which is raised to 0.
     */
    public final int calculateHorizontalDefaultPosition(int[] location) {
        int padding = 0;
        int x = (anchor.getMeasuredWidth() / 2) + location[0];
        x += -(content.getMeasuredWidth() / 2);
        WindowInsets windowInsets = this.anchor.getRootWindowInsets();
        // With no root insets, as for a view that is not attached, the padding stays 0.
        if (windowInsets != null) {
            padding = windowInsets.getStableInsetLeft();
        }
        int contentWidth = content.getMeasuredWidth();
        // The right bound is also shifted by the left inset, so it is the screen width minus the
        // content width plus the padding.
        x = Math.min(x, (UiUtils.getScreenSize(anchor.getContext()).x - contentWidth) + padding);
        return Math.max(x, padding);
    }

    public final int getArrowGravity() {
        switch (kind) {
            case 0:
                return Gravity.START | Gravity.BOTTOM;
            default:
                return Gravity.START | Gravity.TOP;
        }
    }
}
