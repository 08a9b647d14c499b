/*
 * Lazily builds the "go to main" omnibar item from the resource provider's title and icon, handing
 * clicks to a MenuItemClickListener bound to this controller, and keeps the Activator as a public
 * field.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;

public final class GoToMainMenuItemController extends LazyOmnibarMenuItemProvider {
    public final Activator mActivator;
    public final OmnibarMenuResourceProvider mResourceProvider;

    public GoToMainMenuItemController(OmnibarMenuResourceProvider resourceProvider, Activator activator) {
        this.mResourceProvider = resourceProvider;
        this.mActivator = activator;
    }

    @Override
    public final Object create() {
        OmnibarMenuResourceProvider resourceProvider = this.mResourceProvider;
        // The four-argument item constructor is used, so no info text and no extra callback are
        // attached.
        return new MutableOmnibarMenuItem(resourceProvider.getString(1097), resourceProvider.getDrawable(71), "go to main", new MenuItemClickListener(this, 21));
    }
}
