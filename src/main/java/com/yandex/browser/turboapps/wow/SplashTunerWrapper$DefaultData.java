/*
 * Provides fallback splash data: an icon and a background color are loaded once from default
 * resources, through the wrapper's context, when the object is constructed. No label is provided.
 */
package com.yandex.browser.turboapps.wow;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.yandex.yazeka.R;

public final class SplashTunerWrapper$DefaultData implements SplashTuner$Data {
    public final Drawable icon;
    public final int bgColor;

    public SplashTunerWrapper$DefaultData(SplashTunerWrapper info) {
        Context context = info.context;
        this.icon = context.getDrawable(R.drawable.bro_wow_splash_icon_default);
        // The drawable comes straight from Context, while the color goes through ContextCompat.
        this.bgColor = ContextCompat.getColor(context, R.color.bro_wow_splash_color_default);
    }

    @Override
    public final int getBgColor() {
        return bgColor;
    }

    @Override
    public final Drawable getIcon() {
        return icon;
    }

    @Override
    public final Drawable getLabel() {
        // Always null, so callers of this data must handle a missing label.
        return null;
    }
}
