/*
 * Measures and places children in rows; onMeasure and onLayout use the same wrap test, one in
 * content widths and the other in x offsets, so what is measured matches what is placed. Both
 * passes skip GONE children and stop adding lines at mMaxLines. onLayout gives every later child a
 * zero rectangle. The public fields are read on each pass, and nothing here requests a new layout
 * when they change.
 */
package com.yandex.suggest.richview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps them onto new lines, with mHorizontalSpacing
 * between items and mVerticalSpacing between lines. At most mMaxLines lines are shown; children
 * that do not fit are not laid out. A scrollable layout keeps all children on one line.
 */
public class FlowLayout extends ViewGroup {

    public boolean mIsScrollable;
    public int mMaxLines = Integer.MAX_VALUE;
    public int mHorizontalSpacing;
    public int mVerticalSpacing;

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isScrollable() {
        return mIsScrollable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // A scrollable layout or an unbounded width sets no limit; otherwise the limit is the
        // width inside the padding.
        final int maxWidth = mIsScrollable || widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        final int childWidthSpec = mIsScrollable
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST);
        // Children choose their own height; the layout's height comes from its lines.
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            int width = child.getMeasuredWidth();
            // Worked: with maxWidth 100 and spacing 8, children of widths 40, 40 and 30 place the
            // second on line one (40+8+40=88), while the third would make 126, so it opens line
            // two.
            boolean newLine = lines == 0 || (!mIsScrollable && lineWidth + mHorizontalSpacing + width > maxWidth);
            if (newLine) {
                // With mMaxLines 2, the child that would open a third line and every child after
                // it add no size; mMaxLines 0 measures to the padding alone.
                if (lines == mMaxLines) {
                    break;
                }
                // A line's height is added only when the next line starts; the last line's height
                // is added after the loop.
                usedHeight += lines == 0 ? 0 : lineHeight + mVerticalSpacing;
                lines++;
                lineWidth = width;
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth += mHorizontalSpacing + width;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            // The width is that of the widest line, before resolveSize bounds it by the spec.
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        usedHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The same bound as in onMeasure, in this view's own coordinates, since r - l is the width
        // it was given.
        final int maxRight = mIsScrollable ? Integer.MAX_VALUE : r - l - getPaddingRight();
        int lines = 0;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            boolean newLine = lines == 0 || (!mIsScrollable && x + mHorizontalSpacing + width > maxRight);
            // full stays true once set, so a later, narrower child that would still fit on the
            // last line is hidden too, and children keep their order.
            if (full || (newLine && lines == mMaxLines)) {
                // Children past the last line get no space.
                full = true;
                child.layout(0, 0, 0, 0);
                continue;
            }
            if (newLine) {
                if (lines > 0) {
                    // Each line starts below the tallest child of the line before it; children
                    // within a line share its top.
                    y += lineHeight + mVerticalSpacing;
                }
                lines++;
                x = getPaddingLeft();
                lineHeight = 0;
            } else {
                x += mHorizontalSpacing;
            }
            // Each child is placed at its measured size.
            child.layout(x, y, x + width, y + height);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
