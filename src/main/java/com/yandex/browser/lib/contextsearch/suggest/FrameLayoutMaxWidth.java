/*
 * A FrameLayout that caps its measured width at maxWidth by turning the width spec into AT_MOST
 * maxWidth whenever the parent offers more.
 */
package com.yandex.browser.lib.contextsearch.suggest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class FrameLayoutMaxWidth extends FrameLayout {
    public int maxWidth;

    public FrameLayoutMaxWidth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example: maxWidth 600 with a 1080 spec becomes AT_MOST 600, while a 500 spec passes
        // unchanged; while unset, maxWidth 0 caps the width at 0.
        int maxWidth = this.maxWidth;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST
        super.onMeasure(maxWidth < size ? View.MeasureSpec.makeMeasureSpec(maxWidth, Integer.MIN_VALUE) : widthMeasureSpec, heightMeasureSpec);
    }
}
