/*
 * Menu entry that opens or closes the in-page search bar. Whether it is shown is left to the
 * delegate's shouldBeShown. A click fetches the FindInPageController through the delegate's
 * pagePrinter Lazy and flips its open state. Its stat string is always "find in page".
 */
package com.yandex.browser.menu.items.findinpage;

import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.items.print.PrintMenuItemDelegate;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageController;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

public final class FindInPageMenuItem extends BaseMenuItem {
    /**
     * Despite its type, this delegate's pagePrinter field is read as a Lazy that yields the
     * FindInPageController.
     */
    public final PrintMenuItemDelegate mFindInPageMenuItemDelegate;

    public FindInPageMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, PrintMenuItemDelegate findInPageMenuItemDelegate, MenuResourceProvider menuResourceProvider) {
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_find_page, menuResourceProvider.getDrawableId(19), menuResourceProvider.getStringId(36), menuResourceProvider.getStringId(37)));
        this.mFindInPageMenuItemDelegate = findInPageMenuItemDelegate;
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final String getStatString() {
        return "find in page";
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final boolean shouldBeShown() {
        return this.mFindInPageMenuItemDelegate.shouldBeShown();
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final void onItemClick() {
        // The controller is fetched through the Lazy only when the item is clicked, not when the
        // menu is built.
        FindInPageController findInPageController = (FindInPageController) ((Lazy) this.mFindInPageMenuItemDelegate.pagePrinter).get();
        // The click acts as a toggle: an open bar is closed, and a closed one is opened.
        if (findInPageController.isOpen()) {
            findInPageController.close(1);
        } else {
            findInPageController.open();
        }
    }
}
