/*
 * A menu item that opens another menu page instead of acting by itself. On click it first notifies
 * the bound listener like any base item. It then maps getNavigation to a page number and asks the
 * controller from the first Lazy to navigate there. It is shown only if the provider from the
 * second Lazy has a configuration for that navigation containing at least one visible item that is
 * not an AntiAdBackComposeMenuItem.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base;

import androidx.room.util.DBUtilApp;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.customtab.compose.ComposeCustomTabMenuControllerImpl;
import com.yandex.browser.customtab.compose.adapters.ComposeCustomTabMenuControllerAdapter;
import com.yandex.browser.customtab.compose.menu.item.antiad.AntiAdBackComposeMenuItem;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.ComposeCustomTabMenuConfigurationProvider;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.configuration.ComposeMenuConfiguration;

import java.util.Iterator;

public abstract class ComposeNavigationMenuItem extends ComposeBaseMenuItem {
    /**
     * Resolved only on click and cast to ComposeCustomTabMenuControllerAdapter, whose
     * menuController performs the navigation.
     */
    public final Lazy menuController;
    public final Lazy menuConfigurationProvider;

    public ComposeNavigationMenuItem(Lazy composeCustomTabMenuController, Lazy composeCustomTabMenuConfigurationProvider) {
        this.menuController = composeCustomTabMenuController;
        this.menuConfigurationProvider = composeCustomTabMenuConfigurationProvider;
    }

    /**
     * Used by both onClick and shouldBeShown, so one value picks both the target page and the
     * configuration checked for visibility.
     */
    public abstract int getNavigation();

    @Override // com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeBaseMenuItem
    public final void onClick() {
        super.onClick();
        ComposeCustomTabMenuControllerAdapter adapter = (ComposeCustomTabMenuControllerAdapter) this.menuController.get();
        int navigation = getNavigation();
        ComposeCustomTabMenuControllerImpl composeCustomTabMenuControllerImpl = adapter.menuController;
        // Maps the item's navigation to the menu page to open; unknown values give -1
        int destination;
        // Example: navigation 0 opens page 0, navigation 1 opens page 3, and navigation 2 falls to
        // the else branch and passes -1.
        if (navigation == 0) {
            destination = 0;
        } else if (navigation == 1) {
            destination = 3;
        } else {
            DBUtilApp.assertsAreIgnored();
            destination = -1;
        }
        composeCustomTabMenuControllerImpl.navigateMenu(destination);
    }

    @Override // com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeBaseMenuItem, com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItem
    public boolean shouldBeShown() {
        ComposeMenuConfiguration navigationConfiguration = ((ComposeCustomTabMenuConfigurationProvider) this.menuConfigurationProvider.get()).getNavigationConfiguration(getNavigation());
        // No configuration for this navigation means there is nothing to open, so the item stays
        // hidden.
        if (navigationConfiguration == null) {
            return false;
        }
        Iterator it = navigationConfiguration.getItems().iterator();
        while (it.hasNext()) {
            ComposeMenuItem composeMenuItem = (ComposeMenuItem) it.next();
            // Skips the back item, so a page holding only its back entry does not make this item
            // visible. Each remaining item's own shouldBeShown decides, and the first visible one
            // ends the loop.
            if (!(composeMenuItem instanceof AntiAdBackComposeMenuItem) && composeMenuItem.shouldBeShown()) {
                return true;
            }
        }
        return false;
    }

    @Override // com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeBaseMenuItem, com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItem
    public final boolean shouldHideMenu() {
        return false;
    }
}
