/*
 * Click listener that forwards a menu item click to the shortcut item held by a forward menu
 * controller.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.menu.items.shortcut.ShortcutMenuItem;
import com.yandex.omnibarmenu.items.OmnibarMenuItem$ClickListener;

public final class ShortcutMenuItemClickListener implements OmnibarMenuItem$ClickListener {
    public final ForwardMenuController controller;

    public ShortcutMenuItemClickListener(ForwardMenuController forwardMenuController) {
        this.controller = forwardMenuController;
    }

    /**
     * The controller's mNavigator field is cast to ShortcutMenuItem on every click, so the cast
     * throws if the field holds any other type.
     */
    @Override
    public final void onItemClicked() {
        ((ShortcutMenuItem) this.controller.mNavigator).onItemClick();
    }
}
