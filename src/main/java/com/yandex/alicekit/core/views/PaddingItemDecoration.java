/*
 * Sets per-item offsets for a RecyclerView: the first item gets the leading padding, the last item
 * gets the trailing padding, and midItemPadding separates neighbours, while the cross-axis
 * paddings apply to every item. getItemOffsets decides whether the view is first or last and picks
 * a left-to-right or a right-to-left routine. Both routines resolve the start and end values,
 * where Integer.MIN_VALUE means unset and falls back to the left or right padding.
 */
package com.yandex.alicekit.core.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtilApp;

public final class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    public final int paddingLeft;
    public final int midItemPadding;
    public final int paddingRight;
    public final int paddingTop;
    public final int paddingBottom;
    public final int orientation;
    /**
     * paddingStart and paddingEnd hold Integer.MIN_VALUE when unset, and then the left and right
     * values are used instead.
     */
    public final int paddingStart;
    public final int paddingEnd;

    public PaddingItemDecoration(int paddingLeft,
                                 int midItemPadding,
                                 int paddingRight,
                                 int paddingTop,
                                 int paddingBottom,
                                 int orientation,
                                 int paddingStart,
                                 int paddingEnd) {
        this.paddingLeft = paddingLeft;
        this.midItemPadding = midItemPadding;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.orientation = orientation;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    // Each of the low five bits of defaultsMask replaces the matching argument with 0;
    // bit 0x20 selects horizontal instead of vertical orientation.
    public PaddingItemDecoration(int paddingLeft,
                                 int midItemPadding,
                                 int paddingRight,
                                 int paddingTop,
                                 int paddingBottom,
                                 int defaultsMask) {
        // Example: mask 0x21 zeroes paddingLeft and picks horizontal. This constructor always
        // leaves start and end unset.
        this((defaultsMask & 1) != 0 ? 0 : paddingLeft,
                (defaultsMask & 2) != 0 ? 0 : midItemPadding,
                (defaultsMask & 4) != 0 ? 0 : paddingRight,
                (defaultsMask & 8) != 0 ? 0 : paddingTop,
                (defaultsMask & 0x10) != 0 ? 0 : paddingBottom,
                (defaultsMask & 0x20) == 0 ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL,
                Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no layout manager the view counts as neither first nor last, so it gets only the
        // middle and cross-axis paddings. In a one-item list the view is both first and last.
        final boolean isFirstItem = parent.getLayoutManager() != null
                && parent.getLayoutManager().getPosition(view) == 0;

        final boolean isLastItem = parent.getLayoutManager() != null
                && parent.getLayoutManager().getPosition(view) == parent.getAdapter().getItemCount() - 1;

        // Only the RecyclerView's own layout direction is checked, not the item view's.
        boolean needToConsiderRtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        if (needToConsiderRtl) {
            paddingStartEnd(outRect, isFirstItem, isLastItem);
        } else {
            paddingLeftRight(outRect, isFirstItem, isLastItem);
        }
    }

    // Right-to-left: the start side is on the right, the end side on the left.
    private void paddingStartEnd(Rect outRect, boolean isFirstItem, boolean isLastItem) {
        // Without start or end values the physical sides stay in place: the right edge still gets
        // paddingRight and the left edge gets paddingLeft.
        int paddingStartToUse = paddingRight;
        int paddingEndToUse = paddingLeft;
        if (paddingStart != Integer.MIN_VALUE) {
            paddingStartToUse = paddingStart;
        }
        if (paddingEnd != Integer.MIN_VALUE) {
            paddingEndToUse = paddingEnd;
        }
        switch (orientation) {
            case RecyclerView.HORIZONTAL:
                // Example with paddingLeft 4, paddingRight 12, mid 8 and three items: item 0 gets
                // right 12, item 1 gets right 8, and item 2 gets left 4 and right 8, since item 0
                // sits at the right edge.
                outRect.set(
                        isLastItem ? paddingEndToUse : 0,
                        paddingTop,
                        isFirstItem ? paddingStartToUse : midItemPadding,
                        paddingBottom);
                break;
            case RecyclerView.VERTICAL:
                outRect.set(
                        paddingEndToUse,
                        isFirstItem ? paddingTop : 0,
                        paddingStartToUse,
                        isLastItem ? paddingBottom : midItemPadding);
                break;
            // Any other orientation value leaves outRect as it was passed in.
            default:
                DBUtilApp.assertsAreIgnored();
        }
    }

    private void paddingLeftRight(Rect outRect, boolean isFirstItem, boolean isLastItem) {
        int paddingStartToUse = paddingLeft;
        int paddingEndToUse = paddingRight;
        if (paddingStart != Integer.MIN_VALUE) {
            paddingStartToUse = paddingStart;
        }
        if (paddingEnd != Integer.MIN_VALUE) {
            paddingEndToUse = paddingEnd;
        }
        switch (orientation) {
            case RecyclerView.HORIZONTAL:
                // Example with paddingLeft 16, paddingRight 16, mid 8 and three items: the
                // left/right offsets are 16/8, 0/8 and 0/16.
                outRect.set(
                        isFirstItem ? paddingStartToUse : 0,
                        paddingTop,
                        isLastItem ? paddingEndToUse : midItemPadding,
                        paddingBottom);
                break;
            case RecyclerView.VERTICAL:
                // In vertical lists the side paddings go on every item; only top and bottom depend
                // on the item's place.
                outRect.set(
                        paddingStartToUse,
                        isFirstItem ? paddingTop : 0,
                        paddingEndToUse,
                        isLastItem ? paddingBottom : midItemPadding);
                break;
            default:
                DBUtilApp.assertsAreIgnored();
        }
    }
}
