/*
 * Caps a frame layout's width by rewriting the width measure spec before the normal frame
 * measurement. The cap comes from the first styleable attribute at construction. setMaxWidth
 * replaces the cap and requests a new layout.
 */
package com.yandex.alicekit.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame layout that is never wider than its max width (from the layout or setMaxWidth); with
 * none given, its width is not capped.
 */
public class FrameLayoutMaxWidth extends FrameLayout {
    private int maxWidth;

    public FrameLayoutMaxWidth(Context context) {
        this(context, null);
    }

    public FrameLayoutMaxWidth(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutMaxWidth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R$styleable.FrameLayoutMaxWidth, defStyleAttr, 0);
        // The default of Integer.MAX_VALUE means no cap, since no spec size can exceed it.
        maxWidth = array.getDimensionPixelSize(0, Integer.MAX_VALUE);
        array.recycle();
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a larger offered size is replaced, and the new mode is AT_MOST, so the layout can
        // still be narrower. For example, 1080 offered with a cap of 600 becomes at most 600.
        if (View.MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
