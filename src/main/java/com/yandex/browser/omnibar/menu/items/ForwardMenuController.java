/*
 * Builds one of two lazily created omnibar menu items, chosen by classId at construction. One is a
 * "forward" item whose clicks go through a MenuItemClickListener bound to the navigator. The other
 * is an "icon on" item whose clicks go to a ShortcutMenuItemClickListener. create() reads the
 * title and icon from the shared resource provider whenever it runs, so that provider must be
 * usable before the item is first requested.
 */
package com.yandex.browser.omnibar.menu.items;

import android.graphics.drawable.Drawable;

import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yazeka.R;

import java.util.Objects;

public final class ForwardMenuController extends LazyOmnibarMenuItemProvider {
    // Selects which menu item this instance builds: 0 is "forward", anything else is "icon on".
    public final int classId;
    /**
     * Typed as Object so one field fits both variants. Only the forward branch casts it to
     * Navigator, so for classId 0 it must hold a Navigator or create() throws ClassCastException.
     */
    public final Object mNavigator;
    public final OmnibarMenuResourceProvider mResourceProvider;

    public ForwardMenuController(OmnibarMenuResourceProvider omnibarMenuResourceProvider, Object obj, int i) {
        this.classId = i;
        this.mResourceProvider = omnibarMenuResourceProvider;
        this.mNavigator = obj;
    }

    @Override
    public final Object create() {
        switch (classId) {
            case 0:
                OmnibarMenuResourceProvider omnibarMenuResourceProvider = this.mResourceProvider;
                String string = omnibarMenuResourceProvider.getString(38);
                Drawable drawable = omnibarMenuResourceProvider.getDrawable(20);
                Navigator navigator = (Navigator) this.mNavigator;
                // Fails fast with NullPointerException if the controller was built with a null
                // navigator, before the click listener captures it.
                Objects.requireNonNull(navigator);
                return new MutableOmnibarMenuItem(string, drawable, "forward", new MenuItemClickListener(navigator, 19), false, Integer.valueOf(R.string.bro_menu_forward_info), new PassmanFragmentController$$ExternalSyntheticLambda0(this, 7));
            default:
                OmnibarMenuResourceProvider omnibarMenuResourceProvider2 = this.mResourceProvider;
                String string2 = omnibarMenuResourceProvider2.getString(59);
                Drawable drawable2 = omnibarMenuResourceProvider2.getDrawable(30);
                // This variant never reads mNavigator, so whatever object was passed for it is
                // ignored.
                return new MutableOmnibarMenuItem(string2, drawable2, "icon on", new ShortcutMenuItemClickListener(this), false, Integer.valueOf(R.string.bro_menu_shortcut_info));
        }
    }
}
