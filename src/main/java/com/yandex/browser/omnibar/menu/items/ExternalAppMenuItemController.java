/*
 * Lazily builds the "open in app" menu item from a title and icon supplied by the resource
 * provider. This controller is handed to the item's click listener and callback. It keeps the menu
 * tab provider, the external app delegate and the executors provider, none of which create()
 * reads.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.navigation.OpenInExternalAppDelegate;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;

public final class ExternalAppMenuItemController extends LazyOmnibarMenuItemProvider {
    public final ExecutorsProvider mExecutorsProvider;
    public final OpenInExternalAppDelegate mExternalAppDelegate;
    public final MenuTabProvider mMenuTabProvider;
    public final OmnibarMenuResourceProvider mResourceProvider;

    /**
     * Takes the concrete BrowserMenuTabProvider but stores it under the MenuTabProvider interface
     * type.
     */
    public ExternalAppMenuItemController(OmnibarMenuResourceProvider resourceProvider, BrowserMenuTabProvider menuTabProvider, OpenInExternalAppDelegate externalAppDelegate, ExecutorsProvider executorsProvider) {
        this.mResourceProvider = resourceProvider;
        this.mMenuTabProvider = menuTabProvider;
        this.mExternalAppDelegate = externalAppDelegate;
        this.mExecutorsProvider = executorsProvider;
    }

    @Override
    public final Object create() {
        // Like the extensions item, this passes false in the boolean slot and no info text, unlike
        // the exit item.
        return new MutableOmnibarMenuItem(this.mResourceProvider.getString(1008), this.mResourceProvider.getDrawable(65), "open in app", new MenuItemClickListener(this, 18), false, null, new PassmanFragmentController$$ExternalSyntheticLambda0(this, 6));
    }
}
