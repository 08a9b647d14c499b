package com.yandex.browser.firstscreen;

import androidx.annotation.ColorInt;

/**
 * Single-method callback for setting the status bar color.
 */
public interface StatusBarPainter {
    /**
     * Change color of the status bar
     *
     * @param color requested color of status bar
     */
    void setStatusBarColor(@ColorInt int color, Boolean isOwnerCall);
}
