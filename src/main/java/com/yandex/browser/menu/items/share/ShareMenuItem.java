/*
 * Menu entry for sharing that forwards both its visibility check and its click to a
 * PrintMenuItemDelegate. It adds only its own layout controller and the stat string "share".
 */
package com.yandex.browser.menu.items.share;

import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.items.print.PrintMenuItemDelegate;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.yazeka.R;

public final class ShareMenuItem
extends BaseMenuItem {
    /**
     * This is the item's only state: shouldBeShown returns whatever this delegate decides, and
     * onItemClick runs the delegate's onClick. Changing how share behaves therefore means changing
     * the delegate.
     */
    public final PrintMenuItemDelegate mShareMenuItemDelegate;

    public ShareMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, PrintMenuItemDelegate printMenuItemDelegate, MenuResourceProvider menuResourceProvider) {
        // The share view id is paired with an icon and two strings, each picked by index from
        // MenuResourceProvider.
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_share, menuResourceProvider.getDrawableId(29), menuResourceProvider.getStringId(57), menuResourceProvider.getStringId(58)));
        this.mShareMenuItemDelegate = printMenuItemDelegate;
    }

    @Override
    public boolean shouldBeShown() {
        return this.mShareMenuItemDelegate.shouldBeShown();
    }

    @Override
    public String getStatString() {
        return "share";
    }

    @Override
    public void onItemClick() {
        this.mShareMenuItemDelegate.onClick();
    }
}
