/*
 * Light toolbar theme: it maps to ColorTheme.Default rather than a separately named light theme,
 * with the inactive omnibox background colour resource.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.yazeka.R;

public final class BottomNavigationToolbarTheme$Light implements BottomNavigationToolbarTheme {

    /**
     * The class holds no per-instance state, so this one shared object serves every caller needing
     * the light theme.
     */
    public static final BottomNavigationToolbarTheme$Light INSTANCE = new BottomNavigationToolbarTheme$Light();

    /**
     * Static, so every instance returns the same ColorTheme value.
     */
    public static final ColorTheme colorTheme = ColorTheme.Default;

    public BottomNavigationToolbarTheme$Light() {
    }

    @Override // ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarTheme
    public int getBackgroundColorRes() {
        return R.color.search2bro_inactive_omnibox_default_bg_color;
    }

    @Override // ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarTheme
    public ColorTheme getColorTheme() {
        return colorTheme;
    }
}
