/*
 * Menu entry that adds a shortcut for the current page. Both the visibility check and the click
 * look up the tab the menu is shown for and use that tab's user-called ShortcutInfoBarController.
 * A click shows the info bar and then deactivates the omnibox through the Activator. With no
 * active tab, the item is hidden and a click does nothing.
 */
package com.yandex.browser.menu.items.shortcut;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarController;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.yazeka.R;

public final class ShortcutMenuItem
extends BaseMenuItem {
    public final Activator mOmniboxActivator;
    public final MenuTabProvider mMenuActiveTabProvider;

    public ShortcutMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, Activator activator, BrowserMenuTabProvider menuTabProvider, MenuResourceProvider menuResourceProvider) {
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_shortcut_add_item, menuResourceProvider.getDrawableId(30), menuResourceProvider.getStringId(59), menuResourceProvider.getStringId(60)));
        this.mOmniboxActivator = activator;
        this.mMenuActiveTabProvider = menuTabProvider;
    }

    @Override
    public boolean shouldBeShown() {
        // The active tab is looked up on each call rather than stored, so the answer follows
        // whichever tab the menu is opened for.
        BrowserMenuTabController browserMenuTabController = this.mMenuActiveTabProvider.getActiveTabForMenu();
        if (browserMenuTabController != null) {
            ShortcutInfoBarController shortcutInfoBarController = browserMenuTabController.getUserCalledShortcutInfoBarController();
            // Both conditions must hold; canShowShortcutInfoBar is asked only when the tab reports
            // that its dashboard and bookmarks are storable.
            return browserMenuTabController.isDashboardAndBookmarksStorable() && shortcutInfoBarController.canShowShortcutInfoBar();
        }
        return false;
    }

    @Override
    public String getStatString() {
        return "icon on";
    }

    @Override
    public void onItemClick() {
        BrowserMenuTabController browserMenuTabController = this.mMenuActiveTabProvider.getActiveTabForMenu();
        // The null check is repeated here instead of relying on shouldBeShown; with no tab, the
        // click has no effect.
        if (browserMenuTabController == null) {
            return;
        }
        ShortcutInfoBarController shortcutInfoBarController = browserMenuTabController.getUserCalledShortcutInfoBarController();
        // The duplicate toast is requested before the info bar is shown, and the controller
        // decides whether the toast is needed.
        shortcutInfoBarController.showShortcutDuplicateToastIfNeeded();
        shortcutInfoBarController.showShortcutInfoBar();
        this.mOmniboxActivator.deactivate(17);
    }
}
