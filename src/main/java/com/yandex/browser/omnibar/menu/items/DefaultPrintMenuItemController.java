/*
 * Lazily builds the "print" menu item from a title and icon supplied by the resource provider.
 * This controller is handed to both the item's click listener and its callback, and it keeps the
 * menu tab provider and page printer; create() itself reads only the resource provider.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.menu.items.print.PagePrinter;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;

public final class DefaultPrintMenuItemController extends PrintMenuItemController {
    public final MenuTabProvider mMenuTabProvider;
    public final PagePrinter mPagePrinter;
    public final OmnibarMenuResourceProvider mResourceProvider;

    /**
     * Takes the concrete BrowserMenuTabProvider but stores it under the MenuTabProvider interface
     * type.
     */
    public DefaultPrintMenuItemController(OmnibarMenuResourceProvider resourceProvider, BrowserMenuTabProvider menuTabProvider, PagePrinter pagePrinter) {
        this.mResourceProvider = resourceProvider;
        this.mMenuTabProvider = menuTabProvider;
        this.mPagePrinter = pagePrinter;
    }

    @Override
    public final Object create() {
        return new MutableOmnibarMenuItem(this.mResourceProvider.getString(47), this.mResourceProvider.getDrawable(25), "print", new MenuItemClickListener(this, 14), true, null, new PassmanFragmentController$$ExternalSyntheticLambda0(this, 2));
    }
}
