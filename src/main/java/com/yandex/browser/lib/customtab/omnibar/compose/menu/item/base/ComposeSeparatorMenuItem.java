/*
 * A separator entry. It always reports the shared SeparatorItemData instance and the stats name
 * "separator", is always shown, and never asks to hide the menu. It ignores listener binding and
 * updates.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base;

import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData;

public final class ComposeSeparatorMenuItem implements ComposeMenuItem {
    @Override // com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItem
    public final MenuItemData getMenuItemData() {
        return MenuItemData.SeparatorItemData.INSTANCE;
    }

    @Override // com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItem
    public final String getStatString() {
        return "separator";
    }

    /**
     * Left empty, so a configuration that binds a listener to every item can include separators
     * without them storing or dispatching clicks.
     */
    @Override // com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItem
    public final void setListener(ComposeMenuItemClickListener listener) {
    }

    @Override // com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItem
    public final boolean shouldBeShown() {
        return true;
    }

    @Override // com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItem
    public final boolean shouldHideMenu() {
        return false;
    }

    @Override // com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItem
    public final void updateItem() {
    }
}
