package com.yandex.alicekit.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame layout that small music views extend. Its four styleable attributes
 * (R$styleable.RoundedCornersWithStrokeLayout) are named in no file, so none is read yet.
 */
public class RoundedCornersWithStrokeLayout extends FrameLayout {

    public RoundedCornersWithStrokeLayout(Context context) {
        this(context, null);
    }

    public RoundedCornersWithStrokeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornersWithStrokeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
