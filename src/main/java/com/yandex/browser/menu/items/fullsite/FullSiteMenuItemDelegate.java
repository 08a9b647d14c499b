/*
 * Holds the tab provider and an Optional for the full-site and translator menu items. Full site
 * reads the Optional's value as a DesktopModeIcon; the translator item reads it as a ShowFabRule.
 */
package com.yandex.browser.menu.items.fullsite;

import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.yatagan.Optional;

public final class FullSiteMenuItemDelegate {
    public final Optional desktopModeIcon;
    public final MenuTabProvider menuTabProvider;

    public FullSiteMenuItemDelegate(MenuTabProvider menuTabProvider, Optional optional) {
        this.menuTabProvider = menuTabProvider;
        this.desktopModeIcon = optional;
    }
}
