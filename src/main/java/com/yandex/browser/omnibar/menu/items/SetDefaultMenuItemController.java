/*
 * Builds the omnibar menu entry tagged "default browser" on demand. create assembles a mutable
 * item from the resource provider's text and icon, adds a click listener and a second callback,
 * and binds both to this controller. The listener and callback receive the controller itself
 * rather than any single dependency.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yazeka.R;

public final class SetDefaultMenuItemController extends LazyOmnibarMenuItemProvider {
    public final DoubleCheckProvider mDefaultSetter;
    public final DoubleCheckProvider mDefaultStateChecker;
    public final Lazy mDefaultStateProvider;
    public final OmnibarMenuResourceProvider mResourceProvider;
    public final Lazy mPopupController;

    /**
     * Arguments are stored in a different order than their declaration suggests: the first lazy
     * goes to mPopupController, the second to mDefaultSetter, the third to mDefaultStateProvider
     * and the last to mDefaultStateChecker.
     */
    public SetDefaultMenuItemController(OmnibarMenuResourceProvider omnibarMenuResourceProvider, Lazy daggerLazy, DoubleCheckProvider daggerLazy2, Lazy daggerLazy3, DoubleCheckProvider daggerLazy4) {
        this.mResourceProvider = omnibarMenuResourceProvider;
        this.mPopupController = daggerLazy;
        this.mDefaultSetter = daggerLazy2;
        this.mDefaultStateProvider = daggerLazy3;
        this.mDefaultStateChecker = daggerLazy4;
    }

    @Override
    public final Object create() {
        // Each call makes a new item, so the text and icon are looked up from the resource
        // provider again every time.
        return new MutableOmnibarMenuItem(this.mResourceProvider.getString(53), this.mResourceProvider.getDrawable(27), "default browser",
                new MenuItemClickListener(this, 28), false,
                Integer.valueOf(R.string.bro_menu_default_browser_info),
                new PassmanFragmentController$$ExternalSyntheticLambda0(this, 12));
    }
}
