/*
 * Supplies the fixed omnibar menu entry tagged "reload"; clicking it reloads the current page
 * through the navigator.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

public final class ReloadMenuItemController extends StaticMenuItemProvider {
    public final Lazy mNavigator;

    public ReloadMenuItemController(OmnibarMenuResourceProvider omnibarMenuResourceProvider, Lazy daggerLazy) {
        super(omnibarMenuResourceProvider, 1091, 35, "reload", true, Integer.valueOf(R.string.bro_menu_basic_item_info), 0);
        this.mNavigator = daggerLazy;
    }

    /**
     * The navigator is fetched from the lazy holder only when the item is clicked, not when this
     * controller is constructed.
     */
    @Override
    public final void onMenuItemClick() {
        ((Navigator) this.mNavigator.get()).reload();
    }
}
