/*
 * Describes a bottom toolbar colour scheme as an omnibar ColorTheme paired with a background
 * colour resource.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.omnibar.ColorTheme;

public interface BottomNavigationToolbarTheme {

    ColorTheme getColorTheme();

    /**
     * Color resource id of the toolbar background.
     */
    int getBackgroundColorRes();
}
