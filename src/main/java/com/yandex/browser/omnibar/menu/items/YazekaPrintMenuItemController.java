/*
 * Builds the print entry of the omnibar menu. The constructor stores its collaborators, and create
 * assembles a MutableOmnibarMenuItem. Its title and icon both come from resource id 1125, and its
 * stat string is "print". Behavior on show and on tap lives in two callback objects. Both receive
 * this controller, so they can reach its fields after create returns.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.menu.items.print.PagePrinter;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yatagan.Optional;

public final class YazekaPrintMenuItemController extends PrintMenuItemController {
    public final OmnibarMenuResourceProvider mResourceProvider;
    public final MenuTabProvider mMenuTabProvider;
    public final PagePrinter mPagePrinter;
    public final Optional browsingScenariosReporter;
    public final ActiveTabProvider activeTabProvider;
    public final Lazy incognitoStateHelper;

    /**
     * The parameters arrive as the concrete BrowserMenuTabProvider and ActiveTabHolder but are
     * kept under the wider MenuTabProvider and ActiveTabProvider types, so the rest of the class
     * depends only on those types.
     */
    public YazekaPrintMenuItemController(OmnibarMenuResourceProvider mResourceProvider, BrowserMenuTabProvider mMenuTabProvider, PagePrinter mPagePrinter, Optional browsingScenariosReporter, ActiveTabHolder activeTabProvider, Lazy incognitoStateHelper) {
        this.mResourceProvider = mResourceProvider;
        this.mMenuTabProvider = mMenuTabProvider;
        this.mPagePrinter = mPagePrinter;
        this.browsingScenariosReporter = browsingScenariosReporter;
        this.activeTabProvider = activeTabProvider;
        this.incognitoStateHelper = incognitoStateHelper;
    }

    @Override
    public final Object create() {
        OmnibarMenuResourceProvider omnibarMenuResourceProvider = this.mResourceProvider;
        // A new item is built on each call. The numbers 5 and 17 select which behavior each
        // callback object runs for this controller. Null goes where the share controller passes an
        // info string id.
        return new MutableOmnibarMenuItem(omnibarMenuResourceProvider.getString(1125), omnibarMenuResourceProvider.getDrawable(1125), "print", new StaticMenuItemProvider$$ExternalSyntheticLambda0(this, 5), true, null, new PassmanFragmentController$$ExternalSyntheticLambda0(this, 17));
    }
}
