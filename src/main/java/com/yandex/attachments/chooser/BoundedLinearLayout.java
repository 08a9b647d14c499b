/*
 * A LinearLayoutCompat that caps its measured width and height at optional maximums, read from XML
 * or set in code. A cap applies only when it is positive and smaller than the size the parent
 * offers; the spec is then replaced with an EXACTLY spec of the cap.
 */
package com.yandex.attachments.chooser;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

public class BoundedLinearLayout extends LinearLayoutCompat {

    public int mMaxWidth;
    public int mMaxHeight;

    public BoundedLinearLayout(Context context) {
        this(context, null);
    }

    public BoundedLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoundedLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A value of -1 means no cap. Both fields also stay at -1 in the layout editor, where the
        // attributes are not read.
        mMaxWidth = -1;
        mMaxHeight = -1;
        if (isInEditMode()) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.BoundedLinearLayout);
        // Index 0 of the styleable array holds the height cap and index 1 holds the width cap.
        mMaxHeight = a.getDimensionPixelSize(0, mMaxHeight);
        mMaxWidth = a.getDimensionPixelSize(1, mMaxWidth);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidthMeasureSpec = widthMeasureSpec;
        int maxWidthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // For example, a cap of 300 with 500 offered gives EXACTLY 300. With 200 offered, the
        // parent's spec is kept, and a cap of 0 or -1 also keeps it.
        if (mMaxWidth > 0 && mMaxWidth < maxWidthSize) {
            maxWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mMaxWidth, View.MeasureSpec.EXACTLY);
        }
        int maxHeightMeassureSpec = heightMeasureSpec;
        int maxHeightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (mMaxHeight > 0 && mMaxHeight < maxHeightSize) {
            maxHeightMeassureSpec = View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(maxWidthMeasureSpec, maxHeightMeassureSpec);
    }

    /**
     * Takes effect at the next measure pass; nothing here requests a new layout.
     */
    public void setLinearLayoutMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    public void setLinearLayoutMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
    }
}
