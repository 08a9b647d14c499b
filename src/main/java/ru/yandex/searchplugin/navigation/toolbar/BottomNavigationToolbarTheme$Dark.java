/*
 * Dark toolbar theme: it pairs ColorTheme.Dark with the dark primary background colour resource
 * and is shared through INSTANCE.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.yazeka.R;

public final class BottomNavigationToolbarTheme$Dark implements BottomNavigationToolbarTheme {

    /**
     * The class holds no per-instance state, so this one shared object can be passed wherever a
     * dark theme is needed.
     */
    public static final BottomNavigationToolbarTheme$Dark INSTANCE = new BottomNavigationToolbarTheme$Dark();

    /**
     * Static, so every instance returns the same ColorTheme value.
     */
    public static final ColorTheme colorTheme = ColorTheme.Dark;

    public BottomNavigationToolbarTheme$Dark() {
    }

    @Override // ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarTheme
    public int getBackgroundColorRes() {
        return R.color.color_background_primary_dark;
    }

    @Override // ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarTheme
    public ColorTheme getColorTheme() {
        return colorTheme;
    }
}
