/*
 * Menu item list contract: switch layout mode, replace the items, or recolour them from a theme.
 */
package com.yandex.omnibarmenu;

import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme;

import java.util.List;

public interface MenuItemsAdapter {
    void enableLandscapeMode();

    void enableOpenFlatMode();

    void enablePortraitMode();

    void updateItems(List list);

    void updateItemsColor(OmnibarMenuColorTheme omnibarMenuColorTheme);
}
