package com.yandex.attachments.chooser;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that draws a gradient divider on top of every child but the first (kind 0).
 */
public final class DividerHorisontalItemDecoration extends RecyclerView.ItemDecoration {

    // 0: gradient divider between children (kinds 1 and 2 are cut)
    public final int mKind;
    /**
     * For kind 0 the two fields hold a GradientDrawable and a reused Rect.
     */
    public final Object mDivider;
    public final Object mBounds;

    public DividerHorisontalItemDecoration(GradientDrawable divider) {
        this.mKind = 0;
        this.mBounds = new Rect();
        this.mDivider = divider;
    }

    // Kinds 1 (the carousel keyline debug lines, a copy of the material library's) and 2 (settings
    // item dividers) are created by no file: their constructors, offsets and drawing are cut.

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        switch (mKind) {
            // Kind 0 adds no offsets, so its divider is drawn over the children.
            default:
                super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        switch (mKind) {
            default:
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        switch (mKind) {
            case 0: {
                GradientDrawable divider = (GradientDrawable) mDivider;
                Rect bounds = (Rect) mBounds;
                int childCount = parent.getChildCount();
                // no divider is drawn above the first child
                for (int i = 1; i < childCount; i++) {
                    // The same Rect is refilled for every child, so no allocation happens per
                    // frame.
                    parent.getDecoratedBoundsWithMargins(parent.getChildAt(i), bounds);
                    // The divider spans from 0 to the parent's right edge at the top of child i,
                    // so every child except the first gets a line on top.
                    divider.setBounds(0, bounds.top, parent.getRight(), bounds.top + divider.getIntrinsicHeight());
                    divider.draw(c);
                }
                return;
            }
            default:
        }
    }
}
