/*
 * Inherits everything from DefaultStrategy except the disabled icon filter, which it replaces with
 * a lightening matrix.
 */
package com.yandex.browser.theme.strategies;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public final class SearchAppStrategy extends DefaultStrategy {
    /**
     * Adds 80 to red, green and blue, clamped at 255, and keeps alpha, so 100 becomes 180 and 200
     * becomes 255.
     */
    public static final ColorMatrixColorFilter DISABLED_COLOR_FILTER = new ColorMatrixColorFilter(
            new ColorMatrix(new float[] {
                    1.0f,        0.0f,        0.0f,        0.0f,        80.0f,
                    0.0f,        1.0f,        0.0f,        0.0f,        80.0f,
                    0.0f,        0.0f,        1.0f,        0.0f,        80.0f,
                    0.0f,        0.0f,        0.0f,        1.0f,        0.0f
            })
    );

    @Override
    public ColorFilter getDisabledIconFilter() {
        return DISABLED_COLOR_FILTER;
    }
}
