/*
 * Base for menu items that open a submenu. A subclass supplies the navigation id through
 * getNavigation. The item asks MenuConfigurationProvider for that navigation's configuration to
 * decide whether it shows, and on click tells MenuController to navigate there without hiding the
 * menu. Both collaborators are Lazy and are resolved only when these methods run.
 */
package com.yandex.browser.menu.items.submenu;

import com.yandex.browser.menu.MenuConfigurationProvider;
import com.yandex.browser.menu.MenuController;
import com.yandex.browser.menu.configurations.MenuConfiguration;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutController;
import com.yandex.browser.menu.items.antiad.AntiAdBackMenuItem;
import com.yandex.yatagan.Lazy;

public abstract class NavigationMenuItem
extends BaseMenuItem {
    public final Lazy<MenuController> mMenuController;
    public final Lazy<MenuConfigurationProvider> mMenuConfigurationProvider;

    public abstract int getNavigation();

    public NavigationMenuItem(MenuItemLayoutController menuItemLayoutController, Lazy<MenuController> menuController, Lazy<MenuConfigurationProvider> menuConfigurationProvider) {
        super(menuItemLayoutController);
        this.mMenuController = menuController;
        this.mMenuConfigurationProvider = menuConfigurationProvider;
    }

    @Override
    public boolean shouldBeShown() {
        // The second argument is passed as null. A missing configuration hides the item.
        MenuConfiguration menuConfiguration = this.mMenuConfigurationProvider.get().getNavigationConfiguration(this.getNavigation(), null);
        if (menuConfiguration != null) {
            // The submenu is shown only if it holds at least one visible item other than the back item.
            for (MenuItem menuItem : menuConfiguration.getItems()) {
                // Each child's own shouldBeShown is asked, so a nested navigation item counts as
                // visible only if its own submenu has a visible item.
                if (menuItem instanceof AntiAdBackMenuItem || !menuItem.shouldBeShown()) continue;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClick() {
        this.mMenuController.get().navigateMenu(this.getNavigation());
    }

    /**
     * Declared final, so no subclass can make the menu hide when its submenu is opened.
     */
    @Override
    public final boolean shouldHideMenu() {
        return false;
    }
}
