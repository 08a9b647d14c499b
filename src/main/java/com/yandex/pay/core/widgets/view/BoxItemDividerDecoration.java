/*
 * Draws a horizontal divider line under each RecyclerView child except the last. Each line is
 * inset from the parent's padding by the two configured paddings and uses one drawable loaded at
 * construction.
 */
package com.yandex.pay.core.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.pay.core.design.extensions.ViewExtKt;
import com.yandex.yazeka.R;

public final class BoxItemDividerDecoration extends RecyclerView.ItemDecoration {

    public final int dividerLeftPadding;
    public final int dividerRightPadding;

    public final Drawable divider;

    public BoxItemDividerDecoration(
            Context context,
            int dividerLeftPadding,
            int dividerRightPadding
    ) {
        this.dividerLeftPadding = dividerLeftPadding;
        this.dividerRightPadding = dividerRightPadding;

        Drawable compatDrawable = ViewExtKt.getCompatDrawable(
                context,
                R.drawable.ypay_bg_line_divider_decorator
        );
        // A missing divider drawable fails construction at once instead of failing later inside
        // onDraw.
        if (compatDrawable == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        divider = compatDrawable;
    }

    @Override
    public void onDraw(
            Canvas c,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        // No divider after the last child
        int childCount = parent.getChildCount() - 1;

        // With zero or one child the loop bound is at most zero, so nothing is drawn.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int top = child.getBottom();
            final int left = dividerLeftPadding + parent.getPaddingStart();
            // Example: width 1080, paddingEnd 16 and right padding 24 give a right edge of 1080 -
            // 16 - 24 = 1040.
            final int right = parent.getWidth() - parent.getPaddingEnd() - dividerRightPadding;

            // The same drawable gets new bounds for each child, a band 2 pixels high that starts
            // at the child's bottom edge.
            divider.setBounds(left, top, right, top + 2);
            divider.draw(c);
        }
    }

}
