/*
 * Provides the omnibar menu item that leads to browser extensions. create() builds the item from
 * title string 32, drawable 16, the statistics string "extensions", a click listener bound to this
 * controller and the bro_menu_extensions_info description. The LinkOpener and the Lazy menu
 * controller are kept in final fields and are not read within create() itself.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.utils.LinkOpener;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yazeka.R;

public final class ExtensionsMenuItemController extends LazyOmnibarMenuItemProvider {
    public final LinkOpener mLinkOpener;
    public final Lazy mMenuController;
    public final OmnibarMenuResourceProvider mResourceProvider;

    public ExtensionsMenuItemController(OmnibarMenuResourceProvider resourceProvider, LinkOpener linkOpener, Lazy menuController) {
        this.mResourceProvider = resourceProvider;
        this.mLinkOpener = linkOpener;
        this.mMenuController = menuController;
    }

    @Override
    public final Object create() {
        // The fifth argument is false here, while the close-all-tabs and exit items pass true;
        // unlike the exit item, no trailing lambda object follows the one bound to this
        // controller.
        return new MutableOmnibarMenuItem(this.mResourceProvider.getString(32), this.mResourceProvider.getDrawable(16), "extensions", new MenuItemClickListener(this, 17), false, Integer.valueOf(R.string.bro_menu_extensions_info), new PassmanFragmentController$$ExternalSyntheticLambda0(this, 5));
    }
}
