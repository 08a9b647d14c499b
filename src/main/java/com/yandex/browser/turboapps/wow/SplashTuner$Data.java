/*
 * Splash screen appearance: a background color plus icon and label drawables.
 */
package com.yandex.browser.turboapps.wow;

import android.graphics.drawable.Drawable;

public interface SplashTuner$Data {
    int getBgColor();

    Drawable getIcon();

    Drawable getLabel();
}
