/*
 * Builds the omnibar "find in page" menu item with an attached info string. The find-in-page item,
 * scenario reporter, active tab provider and lazy incognito helper are only stored here. The click
 * listener and extra callback each receive this controller and can reach them through its public
 * fields.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.menu.items.findinpage.FindInPageMenuItem;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

/**
 * Inherits from PrintMenuItemController but overrides create(), so the item it produces is its own
 * find-in-page entry.
 */
public final class YazekaFindInPageMenuItemController extends PrintMenuItemController {
    public final OmnibarMenuResourceProvider resourceProvider;
    public final FindInPageMenuItem findInPageMenuItem;
    public final Optional browsingScenariosReporter;
    public final ActiveTabProvider activeTabProvider;
    public final Lazy incognitoStateHelper;

    public YazekaFindInPageMenuItemController(OmnibarMenuResourceProvider resourceProvider, FindInPageMenuItem findInPageMenuItem, Optional browsingScenariosReporter, ActiveTabHolder activeTabProvider, Lazy incognitoStateHelper) {
        this.resourceProvider = resourceProvider;
        this.findInPageMenuItem = findInPageMenuItem;
        this.browsingScenariosReporter = browsingScenariosReporter;
        this.activeTabProvider = activeTabProvider;
        this.incognitoStateHelper = incognitoStateHelper;
    }

    @Override
    public final Object create() {
        // The same numeric id is passed for both the title string and the drawable lookup. The
        // click listener uses variant 4, and the info text comes from a resource reference rather
        // than the resource provider.
        return new MutableOmnibarMenuItem(resourceProvider.getString(1124), resourceProvider.getDrawable(1124), "find in page", new StaticMenuItemClickListener(this, 4), true, Integer.valueOf(R.string.bro_menu_search_in_text_info), new PassmanFragmentController$$ExternalSyntheticLambda0(this, 16));
    }
}
