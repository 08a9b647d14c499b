/*
 * Lays children out in one horizontal row, where a match_parent child fills the gap between a
 * group packed against the left edge and a group packed against the right edge. onMeasure sizes
 * the fixed and wrap_content children first, then gives the last match_parent child the width they
 * leave. onLayout walks the children left to right until the first match_parent child, packs the
 * remaining children from the right edge, and places the match_parent child last, between the two
 * groups. Every child is centred vertically. Children get their params from generateLayoutParams,
 * which adds the mPlace value read from XML.
 */
package com.yandex.browser.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.ZoomStateHelper;

import com.yandex.browser.omnibar.bars.address.phone.TitlePositionChangerListener;

/**
 * Horizontal layout in which a child with width = match_parent takes the width left by the other children.
 * <p>
 * Children before it are laid out from the left edge, children after it from the right edge.
 * </p>
 **/
public class SingleMatchParentHorizontalLayout extends ViewGroup implements SizeChangeListenable {

    /**
     * Set through setOnSizeChangedListener; onSizeChanged acts only while it is non-null.
     */
    public SizeChangeListenable$OnSizeChangedListener mOnSizeChangedListener;

    public SingleMatchParentHorizontalLayout(Context context) {
        super(context);
    }

    public SingleMatchParentHorizontalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SingleMatchParentHorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Coordinates are relative to this view. lastRightEdge is the next free x counted from the
     * left and lastLeftEdge the next free x counted from the right, both inside the horizontal
     * padding. Vertical centring uses the full height and ignores top and bottom padding: for a
     * height of 100 and a child of 40, the child's top is (100 - 40) / 2 = 30.
     */
    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final int childrenCount = getChildCount();
        int lastRightEdge = 0 + getPaddingLeft();
        int lastLeftEdge = (right - left) - (getPaddingRight());

        View viewWithMatchParent = null;
        int i;
        for (i = 0; i < childrenCount; i++) {
            final View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            // Every child's params must be LayoutParamsWithPlace for this cast to succeed, as they
            // are when children are inflated through generateLayoutParams.
            final SingleMatchParentHorizontalLayout$LayoutParamsWithPlace layoutParams =
                    (SingleMatchParentHorizontalLayout$LayoutParamsWithPlace) childView.getLayoutParams();

            // place value 6: laid out at the left edge, centered vertically
            if (layoutParams.mPlace == 6) {
                final int childViewMeasuredHeight = childView.getMeasuredHeight();
                final int childViewTop = ((bottom - top) - childViewMeasuredHeight) / 2;
                // It sits at x = 0, ignoring the left padding and margins, and does not advance
                // lastRightEdge, so the following children are placed as if it were absent.
                childView.layout(0, childViewTop, childView.getMeasuredWidth(), childViewTop + childViewMeasuredHeight);
                continue;
            }

            // Only the first visible match_parent child stops the scan, and i keeps its index,
            // which bounds the right-to-left pass below. Its left margin is added now so that its
            // left edge is final.
            if (layoutParams.width == LayoutParams.MATCH_PARENT) {
                // laid out after the views on the right side
                viewWithMatchParent = childView;
                lastRightEdge += layoutParams.leftMargin;
                break;
            }

            final int childViewMeasuredWidth = childView.getMeasuredWidth();
            final int childViewMeasuredHeight = childView.getMeasuredHeight();

            // Example: a previous child ending at 58 with a right margin of 4 leaves lastRightEdge
            // at 62, and a left margin of 6 puts this child's left edge at 68.
            final int childViewLeft = lastRightEdge + layoutParams.leftMargin;
            final int childViewTop = ((bottom - top) - childViewMeasuredHeight) / 2;
            final int childViewRight = childViewLeft + childViewMeasuredWidth;
            final int childViewBottom = childViewTop + childViewMeasuredHeight;

            childView.layout(childViewLeft, childViewTop, childViewRight, childViewBottom);
            lastRightEdge = childViewRight + layoutParams.rightMargin;
        }
        //layout views from right to left
        for (int j = childrenCount - 1; j > i; j--) {
            final View childView = getChildAt(j);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            final int childViewMeasuredWidth = childView.getMeasuredWidth();
            final int childViewMeasuredHeight = childView.getMeasuredHeight();
            // Only the margins are needed here, so the plain MarginLayoutParams cast is enough.
            final MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();

            // Example: a width of 300 with right padding 10 starts lastLeftEdge at 290. A right
            // margin of 5 and a measured width of 40 then give right 285 and left 245.
            final int childViewRight = lastLeftEdge - layoutParams.rightMargin;
            final int childViewTop = ((bottom - top) - childViewMeasuredHeight) / 2;
            final int childViewLeft = childViewRight - childViewMeasuredWidth;
            final int childViewBottom = childViewTop + childViewMeasuredHeight;

            childView.layout(childViewLeft, childViewTop, childViewRight, childViewBottom);
            lastLeftEdge = childViewLeft - layoutParams.leftMargin;
        }
        // Placed last, starting at lastRightEdge, which already includes its left margin. Its
        // right edge comes from the width chosen in onMeasure, not from lastLeftEdge.
        if (viewWithMatchParent != null) {
            final int viewWithMatchParentMeasuredHeight = viewWithMatchParent.getMeasuredHeight();
            final int viewWithMatchParentTop = ((bottom - top) - viewWithMatchParentMeasuredHeight) / 2;

            final int viewWithMatchParentLeft = lastRightEdge;
            final int viewWithMatchParentRight = viewWithMatchParentLeft + viewWithMatchParent.getMeasuredWidth();
            final int viewWithMatchParentBottom = viewWithMatchParentTop + viewWithMatchParentMeasuredHeight;

            viewWithMatchParent.layout(
                viewWithMatchParentLeft,
                viewWithMatchParentTop,
                viewWithMatchParentRight,
                viewWithMatchParentBottom
            );
        }
    }

    /**
     * super.onMeasure sets this view's own size from the specs, so measuredWidth is the width to
     * share out. freeWidth collects the horizontal padding plus the margins of every visible
     * child, match_parent ones included.
     */
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredWidth = getMeasuredWidth();

        View viewWithMatchParentWidth = null;
        View viewWithMatchParentHeight = null;

        int independableViewsWidthWithMargin = 0;
        int freeWidth = getPaddingLeft() + getPaddingRight();

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            final ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            if (childView.getVisibility() != View.GONE) {
                freeWidth += layoutParams.leftMargin + layoutParams.rightMargin;
            }
            // This check runs whatever the child's visibility, so a GONE match_parent child can
            // still be picked. With three or more such children, those before the last two are not
            // measured here.
            if (layoutParams.width == LayoutParams.MATCH_PARENT) {
                // the last match_parent child takes the free width, the one before it the full width
                if (viewWithMatchParentWidth != null) {
                    viewWithMatchParentHeight = viewWithMatchParentWidth;
                }
                viewWithMatchParentWidth = childView;
                continue;
            }

            int measuredChildWidth;
            if (childView.getVisibility() != View.GONE) {
                // A wrap_content child is measured with an unspecified width and takes what it
                // needs; any other width is used as an exact pixel size. Heights follow the
                // parent's height spec with no padding subtracted.
                if (layoutParams.width == LayoutParams.WRAP_CONTENT) {
                    childView.measure(
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        getChildMeasureSpec(heightMeasureSpec, 0, layoutParams.height)
                    );
                    measuredChildWidth = childView.getMeasuredWidth();
                } else {
                    childView.measure(
                        MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightMeasureSpec, 0, layoutParams.height)
                    );
                    measuredChildWidth = childView.getMeasuredWidth();
                }
                // Only the measured width is summed here, because the margins are already counted
                // in freeWidth.
                independableViewsWidthWithMargin += measuredChildWidth;
            }
        }

        if (viewWithMatchParentWidth != null) {
            final ViewGroup.MarginLayoutParams dependableViewLayoutParams = (MarginLayoutParams) viewWithMatchParentWidth.getLayoutParams();
            // Example: width 300, padding 8 + 8, visible margins totalling 4 and fixed children of
            // 50 and 60 leave 300 - 20 - 110 = 170 for this child.
            final int dependableViewWidth = measuredWidth - freeWidth - independableViewsWidthWithMargin;
            viewWithMatchParentWidth.measure(
                    MeasureSpec.makeMeasureSpec(dependableViewWidth, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, dependableViewLayoutParams.height)
            );
        }

        // This child gets the whole measured width, padding included. Unlike the other children,
        // its height spec subtracts the vertical padding.
        if (viewWithMatchParentHeight != null) {
            final ViewGroup.MarginLayoutParams dependableViewLayoutParams = (MarginLayoutParams) viewWithMatchParentHeight.getLayoutParams();
            final int dependableViewWidth = measuredWidth;
            viewWithMatchParentHeight.measure(
                    MeasureSpec.makeMeasureSpec(dependableViewWidth, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), dependableViewLayoutParams.height)
            );
        }
    }

    /**
     * Ignores both the new and the old sizes and only asks the listener's changer to update the
     * title padding. The listener must be a TitlePositionChangerListener for the cast to succeed.
     */
    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        if (mOnSizeChangedListener != null) {
            ((TitlePositionChangerListener) mOnSizeChangedListener).changer.updateTitlePadding();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off the work done in onSizeChanged.
     */
    @Override
    public void setOnSizeChangedListener(final SizeChangeListenable$OnSizeChangedListener listener) {
        mOnSizeChangedListener = listener;
    }

    @Override
    public final boolean performLongClick() {
        // a NullPointerException from the framework counts as a handled long click
        try {
        	return super.performLongClick();
        }
        catch (final NullPointerException exception) {
            return true;
        }
    }

    /**
     * mPlace starts at 3 and is replaced when the styled attributes are available. The integer at
     * index 0 of the SingleMatchParentHorizontalLayout styleable, defaulting to 2, is used as an
     * index into the array from ZoomStateHelper.values(6), so it must lie within that array.
     */
    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(final AttributeSet attrs) {
        final SingleMatchParentHorizontalLayout$LayoutParamsWithPlace params =
                new SingleMatchParentHorizontalLayout$LayoutParamsWithPlace(getContext(), attrs);
        params.mPlace = 3;
        final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R$styleable.SingleMatchParentHorizontalLayout, 0, 0);
        if (typedArray != null) {
            final int scalarPlace = typedArray.getInteger(0, 2);
            params.mPlace = ZoomStateHelper.values(6)[scalarPlace];
        }
        return params;
    }
}
