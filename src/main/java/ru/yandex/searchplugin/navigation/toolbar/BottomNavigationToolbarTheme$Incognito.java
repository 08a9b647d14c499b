/*
 * Incognito toolbar theme: it pairs ColorTheme.Incognito with the incognito bars background colour
 * resource and is shared through INSTANCE.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.yazeka.R;

public final class BottomNavigationToolbarTheme$Incognito implements BottomNavigationToolbarTheme {

    /**
     * The class holds no per-instance state, so this one shared object can be passed wherever an
     * incognito theme is needed.
     */
    public static final BottomNavigationToolbarTheme$Incognito INSTANCE = new BottomNavigationToolbarTheme$Incognito();

    /**
     * Static, so every instance returns the same ColorTheme value.
     */
    public static final ColorTheme colorTheme = ColorTheme.Incognito;

    public BottomNavigationToolbarTheme$Incognito() {
    }

    @Override // ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarTheme
    public int getBackgroundColorRes() {
        return R.color.color_applied_other_incognito_bars_dark;
    }

    @Override // ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarTheme
    public ColorTheme getColorTheme() {
        return colorTheme;
    }
}
