/*
 * Contract for one menu entry: its display data, its stats name, listener binding, whether it is
 * visible, whether a click hides the menu, and a refresh hook.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base;

import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData;

public interface ComposeMenuItem {
    MenuItemData getMenuItemData();

    String getStatString();

    void setListener(ComposeMenuItemClickListener listener);

    boolean shouldBeShown();

    boolean shouldHideMenu();

    void updateItem();
}
