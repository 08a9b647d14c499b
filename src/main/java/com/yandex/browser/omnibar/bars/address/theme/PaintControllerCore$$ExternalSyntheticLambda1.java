/*
 * A Supplier that builds a PaintData from a color resource and a fixed ColorTheme. Each get call
 * resolves the color through ContextCompat.getColor against the stored context and returns a new
 * instance, so the resource lookup happens at get time, not at construction.
 */
package com.yandex.browser.omnibar.bars.address.theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.yandex.browser.omnibar.ColorTheme;

import java.util.function.Supplier;

public final class PaintControllerCore$$ExternalSyntheticLambda1 implements Supplier {
    public final Context context;
    public final int colorRes;
    public final ColorTheme colorTheme;

    public PaintControllerCore$$ExternalSyntheticLambda1(Context context, int colorRes, ColorTheme colorTheme) {
        this.context = context;
        this.colorRes = colorRes;
        this.colorTheme = colorTheme;
    }

    @Override
    public final Object get() {
        return new PaintData(ContextCompat.getColor(context, colorRes), colorTheme);
    }
}
