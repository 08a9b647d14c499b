/*
 * Defines the drawing contract that WebsiteReviewsDrawable delegates to. Every method has a
 * default, so an implementation that overrides nothing reports zero size and ignores drawing,
 * alpha, filters and themes.
 */
package com.yandex.browser.website.reviews;

import android.graphics.Canvas;
import android.graphics.ColorFilter;

import com.yandex.browser.omnibar.ColorTheme;

public interface WebsiteReviewsDrawable$Artist {
    /**
     * Shared do-nothing artist used as a placeholder before a real one is set.
     */
    public static final WebsiteReviewsDrawable$Artist EMPTY = new WebsiteReviewsDrawable$Artist() {
    };

    default int getIntrinsicWidth() {
        return 0;
    }

    default int getIntrinsicHeight() {
        return 0;
    }

    default void draw(Canvas canvas) {
    }

    default void setColorFilter(ColorFilter colorFilter) {
    }

    default void setAlpha(int alpha) {
    }

    default void setTheme(ColorTheme colorTheme) {
    }
}
