/*
 * Builds the share-link entry of the omnibar menu from resource id 1122, with the stat string
 * "share" and the extra string resource R.string.bro_menu_share_info. It follows the print
 * controller on the same base class. The differences are the resource id, the selector numbers
 * given to the same callback classes and that extra string argument. The constructor only stores
 * the collaborators that those callbacks reach through this controller.
 */
package com.yandex.browser.omnibar.menu.items;

import android.graphics.drawable.Drawable;

import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.menu.items.share.ShareMenuItem;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class YazekaShareLinkMenuItemController extends PrintMenuItemController {
    public final OmnibarMenuResourceProvider resourceProvider;
    public final ShareMenuItem shareMenuItem;
    public final Optional browsingScenariosReporter;
    public final ActiveTabProvider activeTabProvider;
    public final Lazy incognitoStateHelper;

    /**
     * ActiveTabHolder is accepted but stored under the ActiveTabProvider type.
     */
    public YazekaShareLinkMenuItemController(OmnibarMenuResourceProvider omnibarMenuResourceProvider, ShareMenuItem shareMenuItem, Optional browsingScenariosReporter, ActiveTabHolder activeTabProvider, Lazy incognitoStateHelper) {
        this.resourceProvider = omnibarMenuResourceProvider;
        this.shareMenuItem = shareMenuItem;
        this.browsingScenariosReporter = browsingScenariosReporter;
        this.activeTabProvider = activeTabProvider;
        this.incognitoStateHelper = incognitoStateHelper;
    }

    @Override
    public final Object create() {
        OmnibarMenuResourceProvider omnibarMenuResourceProvider = this.resourceProvider;
        // Title and icon share the one id 1122, so retargeting the entry means changing both
        // lookups together.
        String string = omnibarMenuResourceProvider.getString(1122);
        Drawable drawable = omnibarMenuResourceProvider.getDrawable(1122);
        // Integer.valueOf boxes the string id because this parameter also accepts null, as the
        // print controller passes. Selectors 6 and 18 keep these callbacks apart from the print
        // ones, which use 5 and 17 with the same callback classes.
        return new MutableOmnibarMenuItem(string, drawable, "share", new StaticMenuItemProvider$$ExternalSyntheticLambda0(this, 6), true, Integer.valueOf(R.string.bro_menu_share_info), new PassmanFragmentController$$ExternalSyntheticLambda0(this, 18));
    }
}
