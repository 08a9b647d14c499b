/*
 * Builds the page translator entry of the omnibar menu and gives it two
 * YazekaTranslatorMenuItemRunnable objects, with selectors 0 and 1, which later update the item
 * through this controller. The item starts with the title and icon of resource id 1123 and the
 * stat string "translator off". The selector 0 runnable then sets the enabled state, title and
 * stat string from the active tab's TranslatorController, while selector 1 restores the icon. The
 * neuromenu promo Optional is read only by that runnable.
 */
package com.yandex.browser.omnibar.menu.items;

import androidx.webkit.WebViewCompat$$ExternalSyntheticLambda2;

import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.fab.translator.ShowFabRule;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yatagan.Optional;

public final class YazekaTranslatorMenuItemController extends PrintMenuItemController {
    public final OmnibarMenuResourceProvider resourceProvider;
    public final MenuTabProvider menuTabProvider;
    public final ShowFabRule showFabRule;
    public final Optional neuromenuPromoController;
    public final Optional browsingScenariosReporter;
    public final ActiveTabProvider activeTabProvider;
    public final Lazy incognitoStateHelper;

    /**
     * The concrete BrowserMenuTabProvider and ActiveTabHolder are stored under their wider types;
     * the runnable reads menuTabProvider, resourceProvider and neuromenuPromoController directly.
     */
    public YazekaTranslatorMenuItemController(OmnibarMenuResourceProvider omnibarMenuResourceProvider, BrowserMenuTabProvider browserMenuTabProvider, ShowFabRule showFabRule, Optional neuromenuPromoController, Optional browsingScenariosReporter, ActiveTabHolder activeTabProvider, Lazy incognitoStateHelper) {
        this.resourceProvider = omnibarMenuResourceProvider;
        this.menuTabProvider = browserMenuTabProvider;
        this.showFabRule = showFabRule;
        this.neuromenuPromoController = neuromenuPromoController;
        this.browsingScenariosReporter = browsingScenariosReporter;
        this.activeTabProvider = activeTabProvider;
        this.incognitoStateHelper = incognitoStateHelper;
    }

    @Override
    public final Object create() {
        OmnibarMenuResourceProvider omnibarMenuResourceProvider = this.resourceProvider;
        // This uses the longer constructor. After the provider callback it passes false where
        // print and share pass true, then a null info id, the two runnables, false, true and one
        // more callback with selector 28. The initial stat string matches what the selector 0
        // runnable sets in translator mode.
        return new MutableOmnibarMenuItem(omnibarMenuResourceProvider.getString(1123), omnibarMenuResourceProvider.getDrawable(1123), "translator off", new StaticMenuItemProvider$$ExternalSyntheticLambda0(this, 7), false, null, new YazekaTranslatorMenuItemRunnable(this, 0), new YazekaTranslatorMenuItemRunnable(this, 1), false, true, new WebViewCompat$$ExternalSyntheticLambda2(this, 28));
    }
}
