/*
 * Lazily builds a solid-colored progress drawable from the stored color. A rectangle (shape 0)
 * filled with that color is wrapped in a ClipDrawable anchored at Gravity.START and clipping
 * horizontally (1). That clip sits in a single-layer LayerDrawable whose layer id is
 * android.R.id.progress, so a ProgressBar finds it as its progress layer and fills it from the
 * start edge as its level rises.
 */
package com.yandex.browser.progress;

import android.app.Activity;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import com.yandex.browser.utils.LazyString;

public final class ProgressBarDrawableProviderImpl$createColoredProgressDrawable$1 extends LazyString {
    public final int color;

    public ProgressBarDrawableProviderImpl$createColoredProgressDrawable$1(Activity activity, int i) {
        super(activity, 0, 2);
        this.color = i;
    }

    @Override // com.yandex.browser.utils.LazyString
    public final Drawable create() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(this.color);
        Drawable[] drawableArr = {new ClipDrawable(gradientDrawable, 8388611, 1)};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        layerDrawable.setId(0, android.R.id.progress);
        return layerDrawable;
    }
}
