/*
 * Callback told the new omnibar ColorTheme and whether the switch should animate.
 */
package com.yandex.browser.omnibar.bars.address.theme;

import com.yandex.browser.omnibar.ColorTheme;

public interface ThemeController$OnThemeUpdateListener {

    void onThemeUpdate(ColorTheme theme, boolean isAnimated);
}
