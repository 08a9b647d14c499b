/*
 * Caps the size of a LinearLayoutCompat during measurement, using maxima read from two XML
 * attributes or given through setters. onMeasure rewrites a dimension's spec only when its cap is
 * positive and smaller than the size the parent offers. The rewritten spec keeps an EXACTLY mode
 * and turns any other mode into AT_MOST. The setters only store the new cap, so it takes effect at
 * the next measure pass.
 */
package ru.yandex.searchplugin.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.yandex.browser.ui.R$styleable;

public class BoundedLinearLayout extends LinearLayoutCompat {

    /**
     * A value of -1 means no cap; onMeasure ignores any cap that is zero or negative.
     */
    public int mMaxWidth = -1;
    public int mMaxHeight = -1;

    public BoundedLinearLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoundedLinearLayout(final Context context) {
        this(context, null);
    }

    public BoundedLinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Inside the layout editor the attributes are not read, so both caps stay -1.
        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.BoundedLinearLayout);

        int index;

        int N = a.length();
        for (int i = 0; i < N; i++) {
            index = a.getIndex(i);
            // Each index is a position in the styleable array, with 0 for the maximum height and 1
            // for the maximum width. A missing dimension falls back to -1, which means uncapped.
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
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int w = widthMeasureSpec;
        // Example with a 600 cap: AT_MOST 800 becomes AT_MOST 600, and EXACTLY 800 becomes EXACTLY
        // 600. UNSPECIFIED with a size above 600 becomes AT_MOST 600, and a size of 600 or less
        // keeps the spec as it is.
        if (mMaxWidth > 0 && mMaxWidth < width) {
            w = MeasureSpec.makeMeasureSpec(mMaxWidth, widthMode == MeasureSpec.EXACTLY ?
                    MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int h = heightMeasureSpec;

        // Height follows the same rule as width, independently, so one dimension can be capped
        // while the other passes through.
        if (mMaxHeight > 0 && mMaxHeight < height) {
            h = MeasureSpec.makeMeasureSpec(mMaxHeight, heightMode == MeasureSpec.EXACTLY ?
                    MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }

        super.onMeasure(w, h);
    }

    /**
     * Stores the value without requesting layout; a value of zero or less removes the height cap
     * at the next measure.
     */
    public void setLinearLayoutMaxHeight(final int maxHeight) {
        mMaxHeight = maxHeight;
    }

    /**
     * Like the height setter, this only stores the value and does not trigger a new measure.
     */
    public void setLinearLayoutMaxWidth(final int maxWidth) {
        mMaxWidth = maxWidth;
    }

}
