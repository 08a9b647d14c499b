/*
 * Builds one of two lazily created omnibar menu items, and which one depends on the constructor
 * that ran. The first constructor yields a "full site on" item and the second a "messenger" item.
 * Each constructor records its kind in classId, and create() switches on it to choose the resource
 * ids, stat string, click listener code and info string. The second constructor also registers a
 * listener with the menu theme controller.
 */
package com.yandex.browser.omnibar.menu.items;

import android.graphics.drawable.Drawable;

import com.yandex.browser.lib.messenger.MessengerLauncherWrapper;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.omnibarmenu.MenuThemeController;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class FullSiteMenuItemController extends LazyOmnibarMenuItemProvider {
    // 0 builds the "full site on" item, 1 builds the "messenger" item.
    public final int classId;
    /**
     * Holds a BrowserMenuTabProvider for kind 0 and a MessengerLauncherWrapper for kind 1, so any
     * cast of this field has to match classId.
     */
    public final Object mMenuTabProvider;
    public final OmnibarMenuResourceProvider mResourceProvider;
    /**
     * For kind 0 this holds the Optional that was passed in. For kind 1 it starts null and caches
     * the Drawable that create() loads.
     */
    public Object mDesktopModeIcon;

    public FullSiteMenuItemController(OmnibarMenuResourceProvider omnibarMenuResourceProvider, BrowserMenuTabProvider browserMenuTabProvider, Optional optional) {
        this.classId = 0;
        this.mResourceProvider = omnibarMenuResourceProvider;
        this.mMenuTabProvider = browserMenuTabProvider;
        this.mDesktopModeIcon = optional;
    }

    public FullSiteMenuItemController(OmnibarMenuResourceProvider omnibarMenuResourceProvider, MessengerLauncherWrapper messengerLauncherWrapper, MenuThemeController menuThemeController) {
        this.classId = 1;
        this.mResourceProvider = omnibarMenuResourceProvider;
        this.mMenuTabProvider = messengerLauncherWrapper;
        menuThemeController.addThemeListener(new MessengerMenuItemController$$ExternalSyntheticLambda0(this, 0));
    }

    @Override
    public final Object create() {
        // Only 0 and 1 are ever assigned, so the default branch serves kind 1.
        switch (classId) {
            case 0:
                OmnibarMenuResourceProvider omnibarMenuResourceProvider = this.mResourceProvider;
                String string = omnibarMenuResourceProvider.getString(40);
                Drawable drawable = omnibarMenuResourceProvider.getDrawable(22);
                return new MutableOmnibarMenuItem(string, drawable, "full site on", new MenuItemClickListener(this, 20), false, Integer.valueOf(R.string.bro_menu_turn_on_info), new PassmanFragmentController$$ExternalSyntheticLambda0(this, 8));
            default:
                OmnibarMenuResourceProvider omnibarMenuResourceProvider2 = this.mResourceProvider;
                String string2 = omnibarMenuResourceProvider2.getString(1003);
                // The cast is reached only for kind 1, whose field never holds the Optional. After
                // the first load, later create() calls reuse the same Drawable.
                if (((Drawable) this.mDesktopModeIcon) == null) {
                    this.mDesktopModeIcon = omnibarMenuResourceProvider2.getDrawable(41);
                }
                return new MutableOmnibarMenuItem(string2, (Drawable) this.mDesktopModeIcon, "messenger", new MenuItemClickListener(this, 22), true, Integer.valueOf(R.string.bro_open_info));
        }
    }
}
