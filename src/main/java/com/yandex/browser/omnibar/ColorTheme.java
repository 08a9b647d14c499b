package com.yandex.browser.omnibar;

import com.yandex.browser.theme.strategies.ColorThemeStrategy;
import com.yandex.browser.theme.strategies.IncognitoStrategy;
import com.yandex.browser.theme.strategies.SearchAppDarkSerpStrategy;
import com.yandex.browser.theme.strategies.SearchAppDarkStrategy;
import com.yandex.browser.theme.strategies.SearchAppStrategy;

/**
 * The browser's colour themes, each with the palette that paints it. mDarkForeground is set where
 * text and icons are dark on a light background.
 */
public enum ColorTheme {
    Default(new SearchAppStrategy(), true),
    Dark(new SearchAppDarkStrategy(), false),
    Incognito(new IncognitoStrategy(), false),
    PowerSavingMode(new SearchAppDarkStrategy(), false),
    SearchAppDarkSerp(new SearchAppDarkSerpStrategy(), false);

    public final ColorThemeStrategy mStrategy;
    public boolean mDarkForeground;

    ColorTheme(ColorThemeStrategy strategy, boolean darkForeground) {
        mStrategy = strategy;
        mDarkForeground = darkForeground;
    }
}
