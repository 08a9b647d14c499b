/*
 * Hands measuring and layout to the LayoutDelegate given at construction and keeps every child on
 * the nested LayoutParams type. onMeasure records the delegate's width and height pair with
 * setMeasuredDimension. onLayout passes on left, top and right only. The measuring helpers are
 * overridden as public and only call super, which lets a delegate holding the group call them.
 */
package com.yandex.delegateviewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;

/** A view group whose measuring and layout are done by a LayoutDelegate. */
public class DelegateViewGroup extends ViewGroup {
    public final LayoutDelegate mLayoutDelegate;

    public DelegateViewGroup(Context context, LayoutDelegate layoutDelegate) {
        super(context);
        mLayoutDelegate = layoutDelegate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Pair<Integer, Integer> size = mLayoutDelegate.onMeasure(this, widthMeasureSpec, heightMeasureSpec);
        // The pair's Integers are unboxed here, so a null in either one throws
        // NullPointerException.
        setMeasuredDimension(size.getFirst(), size.getSecond());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The delegate gets no bottom edge and no changed flag.
        mLayoutDelegate.onLayout(this, left, top, right);
    }

    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec, int heightUsed) {
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return super.getSuggestedMinimumWidth();
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return super.getSuggestedMinimumHeight();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // When this is false, ViewGroup converts the params through
        // generateLayoutParams(ViewGroup.LayoutParams) as the child is added.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Margin params keep their margins through the MarginLayoutParams copy; any other params
        // keep only width and height, with zero margins.
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /** Margins, and a type that tells the delegate what kind of child this is. */
    public static class LayoutParams extends MarginLayoutParams {
        /**
         * Starts at 0 in every constructor; the copying constructors don't carry it over from
         * their source.
         */
        public int type;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
