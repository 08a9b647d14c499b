/*
 * Holds a color and an optional explicit ColorTheme. When no theme is set, getColorTheme derives
 * Dark or Default from whether the color counts as dark.
 */
package com.yandex.browser.omnibar.bars.address.theme;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.omnibar.ColorTheme;

public final class PaintData {

    public final int mColor;
    public boolean mAnimated;
    public ColorTheme mColorTheme;

    public PaintData(int color) {
        mColor = color;
        mAnimated = false;
    }

    public PaintData(int color, ColorTheme colorTheme) {
        mColor = color;
        mColorTheme = colorTheme;
    }

    public final ColorTheme getColorTheme() {
        if (mColorTheme != null) {
            return mColorTheme;
        }
        // The fallback for the one-argument constructor, which leaves mColorTheme null.
        return CommonKt.isDarkColor(mColor) ? ColorTheme.Dark : ColorTheme.Default;
    }

}
