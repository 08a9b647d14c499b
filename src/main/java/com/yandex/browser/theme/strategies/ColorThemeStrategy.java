/*
 * Declares the colors, color filters and sub-strategies a browser color theme supplies for the
 * address bar, floating button, menus, tray, bottom navigation and custom tabs. Depending on the
 * method, the shown implementations return resolved colors, color resource ids or PorterDuff
 * filters.
 */
package com.yandex.browser.theme.strategies;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorFilter;
import android.widget.ImageView;

import com.yandex.browser.omnibar.bars.address.menu.MenuButtonColorTheme;
import com.yandex.browser.theme.strategies.addressbar.DefaultAddressBarStrategy;
import com.yandex.browser.theme.strategies.fab.FabStrategy;

public interface ColorThemeStrategy {
    void applyFilter(ImageView imageView, Activity activity);

    DefaultAddressBarStrategy getAddressBarStrategy();

    ColorFilter getBottomNavigationToolbarIconFilter(Context context);

    /**
     * Returns a color resource id, not a resolved color, unlike the getters that take a Context.
     */
    int getBottomNavigationToolbarIconTextColor();

    int getCustomTabActionButtonColor(Context context);

    int getCustomTabCloseButtonColor(Context context);

    int getCustomTabMenuButtonColor(Context context);

    int getCustomTabTitleColor(Context context);

    int getCustomTabUrlColor(Context context);

    /**
     * May return null; DefaultStrategy does.
     */
    ColorFilter getDisabledIconFilter();

    FabStrategy getFabStrategy();

    MenuButtonColorTheme getHighlightedMenuTheme();

    MenuButtonColorTheme getMenuTheme();

    MenuButtonColorTheme getPowerSavingModeMenuTheme();

    ColorFilter getTrayIconsFilter(Context context);

    ColorFilter getTrayTextFilter(Context context);
}
