/*
 * Gives the single-line teaser a stroked background whose stroke fades while the teaser overdraws.
 * The background is the parent's only rounded drawable, so expansion changes round it as well.
 */
package com.yandex.browser.inside.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.yandex.yazeka.R;

/**
 * Single-line teaser with a stroked background.
 */
public class InsideTeaserView$Singleline extends InsideTeaserView {

    public final int mStrokeWidth;
    public final GradientDrawable mDrawable;

    public InsideTeaserView$Singleline(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout background must be a GradientDrawable, otherwise this cast throws.
        mDrawable = (GradientDrawable) getBackground();
        mDrawables = new GradientDrawable[]{mDrawable};
        Resources res = getResources();
        mStrokeWidth = res.getDimensionPixelSize(
                R.dimen.bro_inside_teaser_stroke_width_singleline);
    }

    @Override
    public void setIsOverdrawImpl(boolean isOverdraw) {
        final int color;
        if (isOverdraw) {
            color = mUpperStrokeColorOverdraw;
        } else {
            color = mUpperStrokeColor;
        }
        // The stroke width stays fixed; only the color switches, to the half-alpha variant while
        // overdrawing.
        mDrawable.setStroke(mStrokeWidth, color);
    }
}
