/*
 * Margin layout params with an extra mPlace value, which SingleMatchParentHorizontalLayout fills
 * from XML in generateLayoutParams and reads in onLayout.
 */
package com.yandex.browser.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SingleMatchParentHorizontalLayout$LayoutParamsWithPlace extends ViewGroup.MarginLayoutParams {

    public SingleMatchParentHorizontalLayout$LayoutParamsWithPlace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int mPlace;
}
