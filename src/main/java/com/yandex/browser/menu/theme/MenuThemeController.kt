/*
 * Picks the dark or default menu theme from the dark-theme state at construction, then registers a
 * ThemeChangeListener with classId 0 that reassigns mCurrentTheme on each change.
 */
package com.yandex.browser.menu.theme

import com.yandex.browser.theme.dark.DarkTheme
import yads.DefaultMenuTheme

/**
 * Controls Menu's colors
 */
public class MenuThemeController(
    val mDarkTheme: DarkTheme,
    val mDarkMenuTheme: DarkMenuTheme,
    val mDefaultMenuTheme: DefaultMenuTheme
) {
    var mCurrentTheme: MenuTheme

    init {
        //Set start state of theme
        mCurrentTheme =
            if (mDarkTheme.isEnabled) mDarkMenuTheme else mDefaultMenuTheme
        mDarkTheme.addObserver(ThemeChangeListener(this, 0))
    }
}
