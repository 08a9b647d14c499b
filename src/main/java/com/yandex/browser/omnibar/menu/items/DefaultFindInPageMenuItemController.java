/*
 * Lazily builds the "find in page" menu item, with info text from the bro_menu_search_in_text_info
 * string, and links it to this controller through its click listener and callback. The
 * FindInPageMenuItem is stored at construction and is only null-checked by create(). The resource
 * provider supplies the title and icon each time create() runs.
 */
package com.yandex.browser.omnibar.menu.items;

import android.graphics.drawable.Drawable;

import com.yandex.browser.menu.items.findinpage.FindInPageMenuItem;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yazeka.R;

public final class DefaultFindInPageMenuItemController extends PrintMenuItemController {
    public final FindInPageMenuItem findInPageMenuItem;
    public final OmnibarMenuResourceProvider resourceProvider;

    public DefaultFindInPageMenuItemController(OmnibarMenuResourceProvider resourceProvider, FindInPageMenuItem findInPageMenuItem) {
        this.resourceProvider = resourceProvider;
        this.findInPageMenuItem = findInPageMenuItem;
    }

    @Override
    public final Object create() {
        OmnibarMenuResourceProvider omnibarMenuResourceProvider = this.resourceProvider;
        String string = omnibarMenuResourceProvider.getString(36);
        Drawable drawable = omnibarMenuResourceProvider.getDrawable(19);
        // getClass() throws NullPointerException when the stored find-in-page item is null, so
        // item creation fails right here instead of at a later use.
        this.findInPageMenuItem.getClass();
        return new MutableOmnibarMenuItem(string, drawable, "find in page", new MenuItemClickListener(this, 13), true, Integer.valueOf(R.string.bro_menu_search_in_text_info), new PassmanFragmentController$$ExternalSyntheticLambda0(this, 1));
    }
}
