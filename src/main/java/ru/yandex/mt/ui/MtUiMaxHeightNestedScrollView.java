/*
 * A NestedScrollView whose height can be capped at maxHeight pixels, taken from the
 * MtUiMaxHeightNestedScrollView styleable or set at run time. onMeasure applies the cap by
 * replacing the parent's height constraint with an AT_MOST spec, so content taller than the cap
 * scrolls inside it.
 */
package ru.yandex.mt.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.yandex.yazeka.R;

public class MtUiMaxHeightNestedScrollView extends NestedScrollView {

    /**
     * A value of -1 means no cap; it is also the result when the attribute is absent.
     */
    public int maxHeight = -1;

    public MtUiMaxHeightNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MtUiMaxHeightNestedScrollView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.MtUiMaxHeightNestedScrollView);
        try {
            maxHeight = a.getDimensionPixelSize(0, -1);
        } finally {
            a.recycle();
        }
    }

    public MtUiMaxHeightNestedScrollView(
            @NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.MtUiMaxHeightNestedScrollView);
        try {
            maxHeight = a.getDimensionPixelSize(0, -1);
        } finally {
            a.recycle();
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // requestLayout makes the new cap take effect on the next measure pass.
        requestLayout();
    }

    /**
     * With maxHeight 300 and a parent giving EXACTLY 500, the view is measured at most 300 tall;
     * the parent's own limit is replaced, so a parent limit of 200 still allows up to 300.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Caps the height at maxHeight when one is set.
        super.onMeasure(
                widthMeasureSpec,
                maxHeight == -1 ?
                        heightMeasureSpec :
                        View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));

    }
}
