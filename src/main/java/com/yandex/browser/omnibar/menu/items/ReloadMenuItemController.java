/*
 * Adds a fixed "reload" menu item whose click reloads the current page through the navigator.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.yazeka.R;

public final class ReloadMenuItemController extends StaticMenuItemProvider {
    public final Yatagan$PilotServiceComponent$ProviderImpl mNavigator;

    public ReloadMenuItemController(OmnibarMenuResourceProvider omnibarMenuResourceProvider, Yatagan$PilotServiceComponent$ProviderImpl daggerLazy) {
        // The title, icon and info text come from fixed resource ids passed to the superclass.
        super(omnibarMenuResourceProvider, 1091, 35, "reload", true, Integer.valueOf(R.string.bro_menu_basic_item_info), 0);
        this.mNavigator = daggerLazy;
    }

    /**
     * The navigator is fetched through the provider each time the item is clicked, not at
     * construction.
     */
    @Override
    public final void onMenuItemClick() {
        ((Navigator) this.mNavigator.get()).reload();
    }
}
