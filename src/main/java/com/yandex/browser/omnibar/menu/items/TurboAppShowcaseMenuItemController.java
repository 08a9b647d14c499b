/*
 * Supplies the turbo app showcase menu item; its click, through StaticMenuItemClickListener kind
 * 3, opens the store via mTurboAppsStoreHelper.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.turboapps.TurboAppsStoreHelper;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;

public final class TurboAppShowcaseMenuItemController extends LazyOmnibarMenuItemProvider {

    public final IncognitoStateHelperImpl mIncognitoStateHelper;
    public final TurboAppsStoreHelper mTurboAppsStoreHelper;
    public final OmnibarMenuResourceProvider mResourceProvider;

    public TurboAppShowcaseMenuItemController(
            OmnibarMenuResourceProvider resourceProvider,
            TurboAppsStoreHelper turboAppsStoreHelper,
            IncognitoStateHelperImpl incognitoStateHelper
    ) {
        mResourceProvider = resourceProvider;
        mTurboAppsStoreHelper = turboAppsStoreHelper;
        mIncognitoStateHelper = incognitoStateHelper;
    }

    @Override
    public final Object create() {
        // The item is built with click processing after collapse off and no accessibility text;
        // the final callback is bound to this controller.
        return new MutableOmnibarMenuItem(
                mResourceProvider.getString(1094),
                mResourceProvider.getDrawable(16),
                "turbo app showcase",
                new StaticMenuItemClickListener(this, 3), false, null,
                new PassmanFragmentController$$ExternalSyntheticLambda0(this, 15)
        );
    }
}
