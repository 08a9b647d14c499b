/*
 * Palette filter that rejects exactly three color ints, -1, -16777216 and 0, and accepts every
 * other color without looking at hsl.
 */
package com.yandex.browser.books.data.generator;

import androidx.palette.graphics.Palette;

public final class BookPreviewColorFilter implements Palette.Filter {
    @Override
    public boolean isAllowed(int color, float[] hsl) {
        return (color == -1 || color == -16777216 || color == 0) ? false : true;
    }
}
