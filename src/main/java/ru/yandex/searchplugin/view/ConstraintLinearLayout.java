/*
 * An offered size above a positive maximum is replaced with an EXACTLY spec at that maximum,
 * whatever mode the parent gave. Both maxima are read once in the constructor and stored in public
 * fields, which can also be changed directly.
 */
package ru.yandex.searchplugin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.yandex.android.utils.R$styleable;

/**
 * Linear layout whose size is fixed to the maximum width and height from its attributes
 * when the offered size is larger.
 */
public class ConstraintLinearLayout extends LinearLayoutCompat {

    /**
     * A value of -1 disables the limit; onMeasure only applies maxima greater than zero.
     */
    public int mMaxWidth = -1;
    public int mMaxHeight = -1;

    public ConstraintLinearLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLinearLayout(final Context context) {
        this(context, null);
    }

    public ConstraintLinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.ConstraintLinearLayout);

        int index;

        int N = a.length();
        for (int i = 0; i < N; i++) {
            index = a.getIndex(i);
            // Index 0 of the styleable array is the maximum height and index 1 is the maximum
            // width; an unset dimension yields -1.
            switch (index) {
                case 0:
                    mMaxHeight = a.getDimensionPixelSize(index, -1);
                    break;
                case 1:
                    mMaxWidth = a.getDimensionPixelSize(index, -1);
                    break;
            }
        }
        a.recycle();
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Example with a maximum of 500: AT_MOST 900 becomes EXACTLY 500, so the layout is 500
        // wide even if its children need less. An offered size of 500 or less keeps the parent's
        // spec.
        int w = ((MeasureSpec.getSize(widthMeasureSpec)) > mMaxWidth && mMaxWidth > 0 ?
                MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.EXACTLY) :
                widthMeasureSpec);
        int h = ((MeasureSpec.getSize(heightMeasureSpec)) > mMaxHeight && mMaxHeight > 0 ?
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.EXACTLY) :
                heightMeasureSpec);

        super.onMeasure(w, h);
    }
}
