/*
 * Provides the omnibar menu item for leaving the application. create() builds it from title string
 * 30, drawable 15 and the statistics string "exit". It also passes a click listener bound to this
 * controller, the bro_menu_exit_info description and two further lambda objects, the first of them
 * bound to this controller.
 */
package com.yandex.browser.omnibar.menu.items;

import androidx.webkit.WebViewCompat$$ExternalSyntheticLambda2;

import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yazeka.R;

public final class ExitMenuItemController extends LazyOmnibarMenuItemProvider {
    public final Lazy mApplicationExitController;
    public final boolean mIsCommonMobileMenu;
    public final OmnibarMenuResourceProvider mResourceProvider;

    public ExitMenuItemController(OmnibarMenuResourceProvider resourceProvider, Lazy applicationExitController, BroMapiFeature broMapiFeature) {
        this.mResourceProvider = resourceProvider;
        this.mApplicationExitController = applicationExitController;
        // The feature's enabled state is read once at construction and kept in a final field, so
        // later changes to the feature do not affect this controller.
        this.mIsCommonMobileMenu = broMapiFeature.isEnabled();
    }

    @Override
    public final Object create() {
        return new MutableOmnibarMenuItem(this.mResourceProvider.getString(30), this.mResourceProvider.getDrawable(15), "exit", new MenuItemClickListener(this, 16), true, Integer.valueOf(R.string.bro_menu_exit_info), new PassmanFragmentController$$ExternalSyntheticLambda0(this, 4), new WebViewCompat$$ExternalSyntheticLambda2(1));
    }
}
